/*
 * Holds the fields that describe one expert's talk: text blocks, an image string, a file name and
 * path pair, a video string and an int id. Every field is independent. The getters and setters
 * store and return values unchanged and perform no validation.
 */
package com.renlelin.www.qyhmobile.entity;

public class ConferenceActDetailsExpertItemBean {

    private String courseIntroduction;
    private String expertIntroduction;
    private String expertsFace;
    private String expertsName;
    /**
     * fileName and filePath are separate fields with no link enforced between them, so setting one
     * never updates the other.
     */
    private String fileName;
    private String filePath;
    /**
     * Primitive int, so an item whose id was never set reads 0, which callers cannot tell apart
     * from a real id of 0.
     */
    private int id;
    private String speechTopic;
    /**
     * All String fields default to null until a setter runs.
     */
    private String speechTranscripts;
    private String videoAddress;

    public String getCourseIntroduction() {
        return courseIntroduction;
    }

    public void setCourseIntroduction(String courseIntroduction) {
        this.courseIntroduction = courseIntroduction;
    }

    public String getExpertIntroduction() {
        return expertIntroduction;
    }

    public void setExpertIntroduction(String expertIntroduction) {
        this.expertIntroduction = expertIntroduction;
    }

    public String getExpertsFace() {
        return expertsFace;
    }

    public void setExpertsFace(String expertsFace) {
        this.expertsFace = expertsFace;
    }

    public String getExpertsName() {
        return expertsName;
    }

    public void setExpertsName(String expertsName) {
        this.expertsName = expertsName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSpeechTopic() {
        return speechTopic;
    }

    public void setSpeechTopic(String speechTopic) {
        this.speechTopic = speechTopic;
    }

    public String getSpeechTranscripts() {
        return speechTranscripts;
    }

    public void setSpeechTranscripts(String speechTranscripts) {
        this.speechTranscripts = speechTranscripts;
    }

    public String getVideoAddress() {
        return videoAddress;
    }

    public void setVideoAddress(String videoAddress) {
        this.videoAddress = videoAddress;
    }
}

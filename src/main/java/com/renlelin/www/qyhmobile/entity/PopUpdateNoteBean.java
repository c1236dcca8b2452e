/*
 * Wraps one nested record that holds an integer id and three path strings: an image-below path, an
 * image-up path and a jump path. The outer object only stores a reference to the nested one, so
 * readers reach the paths through getFunctionUpdatePrompt. That getter returns null until the
 * setter has run.
 */
package com.renlelin.www.qyhmobile.entity;

public class PopUpdateNoteBean {

    private FunctionUpdatePromptBean functionUpdatePrompt;

    public FunctionUpdatePromptBean getFunctionUpdatePrompt() {
        return functionUpdatePrompt;
    }

    public void setFunctionUpdatePrompt(FunctionUpdatePromptBean functionUpdatePrompt) {
        this.functionUpdatePrompt = functionUpdatePrompt;
    }

    /**
     * It is a static nested class, so it can be built without an outer instance and then attached.
     */
    public static class FunctionUpdatePromptBean {
        private int id;
        private String imageBelowPath;
        private String imageUpPath;
        private String jumpPath;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImageBelowPath() {
            return imageBelowPath;
        }

        public void setImageBelowPath(String imageBelowPath) {
            this.imageBelowPath = imageBelowPath;
        }

        public String getImageUpPath() {
            return imageUpPath;
        }

        public void setImageUpPath(String imageUpPath) {
            this.imageUpPath = imageUpPath;
        }

        public String getJumpPath() {
            return jumpPath;
        }

        public void setJumpPath(String jumpPath) {
            this.jumpPath = jumpPath;
        }
    }
}

/*
 * Shows one of three membership messages in a single dialog, which is created on the first
 * showDialog and reused after that. setNote picks the message, and every showDialog sets the icon,
 * text, confirm label and cancel button from it again, so one instance can switch notes between
 * shows. Confirm opens the application screen only for NOTE_NOT_MEMBER, reading note when the
 * click happens.
 */
package com.renlelin.www.qyhmobile.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.MemberApplyActivity;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NoteDialogBuilder;

/**
 * 会员状态提示框。setNote 选择提示内容, showDialog 显示:
 * NOTE_NOT_MEMBER 尚未成为会员(可去申请), NOTE_UNDER_REVIEW 申请审核中, NOTE_MEMBER 已是会员。
 * Callers map the stored whetherMembers (1 会员 2 审核中 3 非会员) to a note.
 */
public class MemberDialogUtils {

    public static final int NOTE_NOT_MEMBER = 1;
    public static final int NOTE_UNDER_REVIEW = 2;
    public static final int NOTE_MEMBER = 3;

    private Activity activity;
    private NoteDialogBuilder noteDialog;
    /**
     * Any value other than the three constants shows the non-member text, but with the 知道了 button,
     * no cancel button and no way to apply.
     */
    private int note = NOTE_NOT_MEMBER;

    public MemberDialogUtils(Activity activity) {
        this.activity = activity;
    }

    public void setNote(int note) {
        this.note = note;
    }

    public int getNote() {
        return note;
    }

    /**
     * The text that the current note shows.
     */
    public String getNoteText() {
        switch (note) {
            case NOTE_UNDER_REVIEW:
                return "您的会员申请正在审核中,请耐心等待.";
            case NOTE_MEMBER:
                return "您已经是会员,无需再次申请.";
            default:
                return "您还不是会员,是否现在申请?";
        }
    }

    public void showDialog() {
        // Listeners are attached only once; they read the note field when clicked, so later
        // setNote calls still take effect.
        if (noteDialog == null) {
            noteDialog = NoteDialogBuilder.getInstance(activity);
            noteDialog.getTvInformation().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            noteDialog.getBtCancel().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noteDialog.dismiss();
                }
            });
            noteDialog.getBtConfirm().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noteDialog.dismiss();
                    // Only the non-member note offers the way to the application form.
                    if (note == NOTE_NOT_MEMBER) {
                        activity.startActivity(new Intent(activity, MemberApplyActivity.class));
                        activity.overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
                    }
                }
            });
            // A tap outside the dialog closes it, and the dialog slides in from the bottom.
            noteDialog.isCancelableOnTouchOutside(true).withEffect(Effectstype.SlideBottom);
        }
        // Only the member note shows the yes icon; the other two share the no icon.
        noteDialog.getIvScaleImg().setBackgroundResource(note == NOTE_MEMBER ? R.drawable.icon_vip_yes : R.drawable.icon_vip_no);
        noteDialog.getTvInformation().setText(getNoteText());
        noteDialog.getBtConfirm().setText(note == NOTE_NOT_MEMBER ? "去申请" : "知道了");
        // Hidden for the review and member notes, which leaves only the confirm button.
        noteDialog.getBtCancel().setVisibility(note == NOTE_NOT_MEMBER ? View.VISIBLE : View.GONE);
        noteDialog.show();
    }

    public void dismissDialog() {
        // Does nothing before the first showDialog, because no dialog exists yet.
        if (noteDialog != null) {
            noteDialog.dismiss();
        }
    }
}

/*
 * Shows a partner questionnaire form, checks that its required parts are filled in, and submits
 * the answers through the presenter. Each checkbox adds its own digit code to, or removes it from,
 * one of five comma-terminated strings held in fields. On submit the trailing commas are stripped
 * and the strings go to the presenter with the trimmed text inputs. When the questionnaire
 * callback arrives, the isNewPartner flag from the launching intent picks the next step: either a
 * partner application is sent, or a local status is saved and a dialog is shown. Confirming that
 * dialog closes the activity.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.PartnerEnterContract;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.PartnerEnterPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NiftyDialogBuilder;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

public class PartnerEnterActivity extends BaseMVPCompatActivity<PartnerEnterContract.PartnerEnterPresenter> implements PartnerEnterContract.IPartnerEnterView {


    /**
     * Views bound from activity_partner_enter. The checkboxes only update the code strings below
     * as they change. The edit texts are read once, in commitQuestion.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_duty)
    EditText etDuty;
    @BindView(R.id.ed_recommend_name)
    EditText etRecommendName;
    @BindView(R.id.cb_app_download)
    CheckBox cbAppDownLoad;
    @BindView(R.id.cb_wxchat)
    CheckBox cbWXChat;
    @BindView(R.id.cb_real_wxchat)
    CheckBox cbRealWXChat;
    @BindView(R.id.et_personal_expertise)
    EditText etPersonalExpertise;
    @BindView(R.id.cb_stock)
    CheckBox cbStock;
    @BindView(R.id.cb_real)
    CheckBox cbReal;
    @BindView(R.id.cb_result_other)
    CheckBox cbResultOther;
    @BindView(R.id.et_other_supplement_direction)
    EditText etOtherSupplementDirection;
    @BindView(R.id.cb_stock_or_license)
    CheckBox cbStockOrLicense;
    @BindView(R.id.cb_vc_product)
    CheckBox cbVCProduct;
    @BindView(R.id.cb_pe_product)
    CheckBox cbPEProduct;
    @BindView(R.id.cb_result_product)
    CheckBox cbResultProduct;
    @BindView(R.id.cb_state_owned_project)
    CheckBox cbStateOwnedProject;
    @BindView(R.id.cb_real_estate_financing)
    CheckBox cbRealEstateFinancing;
    @BindView(R.id.et_real_other_supplement)
    EditText etRealOtherSupplement;
    @BindView(R.id.cb_industry)
    CheckBox cbIndustry;
    @BindView(R.id.cb_jjj)
    CheckBox cbJJJ;
    @BindView(R.id.cb_zsj)
    CheckBox cbZSJ;
    @BindView(R.id.cb_long_sj)
    CheckBox cbLongSJ;
    @BindView(R.id.cb_second_hand)
    CheckBox cbSecondHand;
    @BindView(R.id.cb_hotel)
    CheckBox cbHotel;
    @BindView(R.id.cb_hotel_lease)
    CheckBox cbHotelLease;
    @BindView(R.id.et_three_other)
    EditText etThreeOther;
    @BindView(R.id.et_third_result)
    EditText etThirdResult;
    @BindView(R.id.cb_product_offer)
    CheckBox cbProductOffer;
    @BindView(R.id.cb_investor_support)
    CheckBox cbInvestorSupport;
    @BindView(R.id.cb_knowledge_training)
    CheckBox cbKnowledgeTraining;
    @BindView(R.id.et_other_supplement_help)
    EditText etOtherSupplemnentHelp;


    /**
     * Built on the first showNoteDialog call and reused after that, so the dialog is created at
     * most once per activity.
     */
    private NiftyDialogBuilder noteDialog;
    /**
     * Each code string builds up codes in the order the boxes were checked, e.g. "1,3,". An empty
     * string means nothing in that group is checked, and commitQuestion relies on that for
     * validation.
     */
    private String attentionCodes = "";//关注资源
    private String projectResourceCodes = "";//项目资源
    /**
     * The investor type and investor domain codes are kept in two separate strings but are
     * validated together. Submission needs only one of the two to be non-empty.
     */
    private String investorTypeCodes = "";//投资人资源
    private String investorDomainCodes = "";//投资人资源
    private String supportRequestCodes = "";//支持与帮助



    /**
     * Read from SpUtils in initData. It falls back to 0 when no value is stored, and is sent
     * unchanged to both presenter calls.
     */
    private int userId;
    /**
     * Chooses the intro text, whether a referrer is required, and what happens after the
     * questionnaire callback. It defaults to false when the intent has no such extra.
     */
    private boolean isNewPartner;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_enter;
    }

    @Override
    protected void initData() {
        // Keeps the base class's data setup before this screen's own state is read.
        super.initData();

        userId = SpUtils.getInt("userId", 0);
        isNewPartner = getIntent().getBooleanExtra("isNewPartner", false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        // Colours the status bar with qyh_red and sets its text colour before the toolbar is set
        // up with an empty title.
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);
        // New partners see a general intro. Everyone else gets a notice that this information must
        // be filled in before the partner feature can be used again.
        if (isNewPartner) {
            tvNote.setText("为了充分发挥合伙人的价值，平台本着互惠互利、合作共享的原则，" +
                    "需要提供以下真实内容，以便于后续工作更好的展开，实现互利互赢的共同目标。");
        } else {
            tvNote.setText("尊敬的合伙人您好，为了更好的明确您的真实需求，以便后续合作顺利展开，" +
                    "实现共赢的目标，请您在使用合伙人功能前，如实填写以下信息，提交完成后此功能将恢复使用。" +
                    "感谢您对融信通的支持，为您带来不便请多多包涵！");
        }
        // Each listener follows the same pattern: append its code plus a comma when checked, and
        // strip that code plus comma with replace when unchecked. Example: check code 1, then code
        // 3, giving "1,3,". Uncheck 1 and the string becomes "3,". A group's codes are all single
        // digits, so "1," cannot match inside another code. The listener runs only when the
        // checked state actually changes, so a code is not added twice in a row.
        cbAppDownLoad.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    attentionCodes += "1,";
                } else {
                    attentionCodes = attentionCodes.replace("1,", "");
                }
            }
        });
        cbWXChat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    attentionCodes += "2,";
                } else {
                    attentionCodes = attentionCodes.replace("2,", "");
                }
            }
        });
        cbRealWXChat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    attentionCodes += "3,";
                } else {
                    attentionCodes = attentionCodes.replace("3,", "");
                }
            }
        });
        // Project resource group, codes 1 to 3.
        cbStock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    projectResourceCodes += "1,";
                } else {
                    projectResourceCodes = projectResourceCodes.replace("1,", "");
                }
            }
        });
        cbReal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    projectResourceCodes += "2,";
                } else {
                    projectResourceCodes = projectResourceCodes.replace("2,", "");
                }
            }
        });
        cbResultOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    projectResourceCodes += "3,";
                } else {
                    projectResourceCodes = projectResourceCodes.replace("3,", "");
                }
            }
        });
        // Investor type group. Its codes 1 to 6 come from cbIndustry, cbStockOrLicense,
        // cbVCProduct, cbPEProduct, cbResultProduct and cbStateOwnedProject, in that order.
        cbIndustry.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    investorTypeCodes += "1,";
                } else {
                    investorTypeCodes = investorTypeCodes.replace("1,", "");
                }
            }
        });
        cbStockOrLicense.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    investorTypeCodes += "2,";
                } else {
                    investorTypeCodes = investorTypeCodes.replace("2,", "");
                }
            }
        });
        cbVCProduct.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    investorTypeCodes += "3,";
                } else {
                    investorTypeCodes = investorTypeCodes.replace("3,", "");
                }
            }
        });

        cbPEProduct.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    investorTypeCodes += "4,";
                } else {
                    investorTypeCodes = investorTypeCodes.replace("4,", "");
                }
            }
        });
        cbResultProduct.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    investorTypeCodes += "5,";
                } else {
                    investorTypeCodes = investorTypeCodes.replace("5,", "");
                }
            }
        });
        cbStateOwnedProject.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    investorTypeCodes += "6,";
                } else {
                    investorTypeCodes = investorTypeCodes.replace("6,", "");
                }
            }
        });
        // Investor domain group. cbJJJ gives 1 and cbLongSJ gives 2, even though cbZSJ is bound
        // before cbLongSJ. The codes then run to 7, which comes from cbRealEstateFinancing.
        cbJJJ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    investorDomainCodes += "1,";
                } else {
                    investorDomainCodes = investorDomainCodes.replace("1,", "");
                }
            }
        });
        cbLongSJ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    investorDomainCodes += "2,";
                } else {
                    investorDomainCodes = investorDomainCodes.replace("2,", "");
                }
            }
        });
        cbZSJ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    investorDomainCodes += "3,";
                } else {
                    investorDomainCodes = investorDomainCodes.replace("3,", "");
                }
            }
        });
        cbSecondHand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    investorDomainCodes += "4,";
                } else {
                    investorDomainCodes = investorDomainCodes.replace("4,", "");
                }
            }
        });
        cbHotel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    investorDomainCodes += "5,";
                } else {
                    investorDomainCodes = investorDomainCodes.replace("5,", "");
                }
            }
        });
        cbHotelLease.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    investorDomainCodes += "6,";
                } else {
                    investorDomainCodes = investorDomainCodes.replace("6,", "");
                }
            }
        });
        cbRealEstateFinancing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    investorDomainCodes += "7,";
                } else {
                    investorDomainCodes = investorDomainCodes.replace("7,", "");
                }
            }
        });
        // Support request group, codes 1 to 3.
        cbProductOffer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    supportRequestCodes += "1,";
                } else {
                    supportRequestCodes = supportRequestCodes.replace("1,", "");
                }
            }
        });
        cbInvestorSupport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    supportRequestCodes += "2,";
                } else {
                    supportRequestCodes = supportRequestCodes.replace("2,", "");
                }
            }
        });
        cbKnowledgeTraining.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    supportRequestCodes += "3,";
                } else {
                    supportRequestCodes = supportRequestCodes.replace("3,", "");
                }
            }
        });
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        // Supplies the presenter this screen uses; commitQuestion and the callbacks call it
        // through mPresenter.
        return PartnerEnterPresenter.newInstance();
    }


    /**
     * Runs when the form's bt_confirm button is clicked. The checks run in a fixed order, and the
     * first one that fails shows a long toast and returns without submitting anything.
     */
    @OnClick(R.id.bt_confirm)
    public void commitQuestion() {
        String name = etName.getText().toString().trim();
        String duty = etDuty.getText().toString().trim();
        String recommend_name = etRecommendName.getText().toString().trim();
        // A missing text field also moves focus to that field. Missing checkbox groups only show
        // the toast.
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入您的姓名.", Toast.LENGTH_LONG);
            etName.requestFocus();
            return;
        }
        if (StringUtils.isEmpty(duty)) {
            ToastUtils.showToast("请输入您的职业.", Toast.LENGTH_LONG);
            etDuty.requestFocus();
            return;
        }
        // A referrer is required only for existing partners. For new partners an empty referrer is
        // passed along as "".
        if (!isNewPartner && StringUtils.isEmpty(recommend_name)) {
            ToastUtils.showToast("请输入您的推荐人.", Toast.LENGTH_LONG);
            etRecommendName.requestFocus();
            return;
        }
        if (StringUtils.isEmpty(attentionCodes)) {
            ToastUtils.showToast("请选择融信通关注.", Toast.LENGTH_LONG);
            return;
        }
        if (StringUtils.isEmpty(projectResourceCodes)) {
            ToastUtils.showToast("请选择项目资源.", Toast.LENGTH_LONG);
            return;
        }


        // This passes if either investor string has at least one code, so one of the two may still
        // be empty further down.
        if (StringUtils.isEmpty(investorTypeCodes)&&StringUtils.isEmpty(investorDomainCodes)) {
            ToastUtils.showToast("请选择投资人资源.", Toast.LENGTH_LONG);
            return;
        }
        if ( StringUtils.isEmpty(supportRequestCodes)) {
            ToastUtils.showToast("请选择需要提供的支持与帮助..", Toast.LENGTH_LONG);
            return;
        }


        // drop the trailing comma of each code list
        String attentionList=attentionCodes.substring(0,attentionCodes.length()-1);
        String projectResourceList=projectResourceCodes.substring(0,projectResourceCodes.length()-1);
        String investorTypeList=investorTypeCodes;
        // This guard is needed because an empty string would make substring(0, -1) throw. The
        // attention, project and support strings need no guard, since the earlier checks guarantee
        // at least "n," in each.
        if (!StringUtils.isEmpty(investorTypeCodes)){
            investorTypeList=investorTypeCodes.substring(0,investorTypeCodes.length()-1);
        }

        String investorDomainList=investorDomainCodes;
        if (!StringUtils.isEmpty(investorDomainCodes)){
            investorDomainList=investorDomainCodes.substring(0,investorDomainCodes.length()-1);
        }

        String supportRequestList=supportRequestCodes.substring(0,supportRequestCodes.length()-1);




        // The free-text fields are optional. They are trimmed and may be sent as empty strings.
        String personalExpertise = etPersonalExpertise.getText().toString().trim();
        String otherSupplementDirection = etOtherSupplementDirection.getText().toString().trim();
        String realOtherSupplement = etRealOtherSupplement.getText().toString().trim();
        String threeOther = etThreeOther.getText().toString().trim();
        String threeResult = etThirdResult.getText().toString().trim();
        String otherSupplementHelp = etOtherSupplemnentHelp.getText().toString().trim();

        // Sends the comma-joined lists, e.g. "1,3", together with the text fields. The outcome
        // comes back through commitQuestionEnd.
        mPresenter.setPartnerQuestionnaire(userId, name, duty, recommend_name, attentionList, personalExpertise,
                projectResourceList, investorTypeList, otherSupplementDirection, investorDomainList, realOtherSupplement,
                threeOther, threeResult, supportRequestList, otherSupplementHelp);
        //设置合伙人问卷
    }

    /**
     * Questionnaire callback. New partners continue to a partnership application, whose result
     * arrives in applyPartnerEnd. Existing partners save partnerQuestionStatue = 1 and go straight
     * to the closing dialog.
     */
    @Override
    public void commitQuestionEnd() {
        if (isNewPartner) {
            mPresenter.applyPartner(userId);
        } else {
            SpUtils.putInt("partnerQuestionStatue", 1);
            showNoteDialog("提交成功,感谢您的配合!");
        }
    }


    /**
     * Saves the partnership status string locally, then shows the closing dialog with the
     * submitted-application message.
     */
    @Override
    public void applyPartnerEnd() {
        SpUtils.putString("partnerShipStatus", "正在审核");
        showNoteDialog("您的申请已提交，请您耐心等待结果.");
    }

    /**
     * Shows a dialog that cannot be dismissed by back or by touching outside, so its confirm
     * button is the only way out. Because it is built only when noteDialog is null, a second call
     * does nothing and the first message stays.
     */
    private void showNoteDialog(String note) {
        if (noteDialog == null) {
            NoteDialogOnClickListener listener = new NoteDialogOnClickListener();
            noteDialog = NiftyDialogBuilder.getInstance(this);
            // One listener is attached to both the content area and the confirm button. The cancel
            // button, the close control and the image are hidden.
            noteDialog.setTitle("温馨提示")
                    .setLLContentListener(listener)
                    .setBtConfirm(listener)
                    .hideImage(true)
                    .hideClose(true)
                    .setBtCancleBtHide(true)
                    .setNoteMsg(note)
                    .isCancelableOnTouchOutside(false)
                    .isCancelable(false)
                    .withEffect(Effectstype.SlideBottom)
                    .show();
        }
    }

    @Override
    public void showNetworkError() {

    }

    /**
     * Handles clicks from the note dialog. Only a view with id bt_confirm finishes the activity,
     * and clicks from any other view are ignored.
     */
    class NoteDialogOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_confirm:
                    finish();
                    break;
            }
        }
    }
}

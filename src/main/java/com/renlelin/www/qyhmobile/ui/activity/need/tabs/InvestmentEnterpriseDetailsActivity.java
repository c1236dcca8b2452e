/*
 * Shows the detail page for one company. On start it reads the company id from the launch extras,
 * and the user id if the user is logged in, then asks the presenter for the data; the presenter
 * answers through showInvestmentEnterprise, showNetworkError or showNoData.
 * showInvestmentEnterprise fills the info fields, showing "---" for empty or zero values, wires
 * two lists whose rows open WebViewChildActivity, and measures three text blocks twice so each can
 * animate between a clipped and a full height. Revealing a transaction price takes asynchronous
 * steps: the row calls consumeGold, the reply in consumeResultEnd either marks the record or opens
 * a confirm dialog, and confirming calls goldChange, whose reply in goldChangeEnd marks the record
 * and lowers the cached balance.
 */
package com.renlelin.www.qyhmobile.ui.activity.need.tabs;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.need.tabs.InvestmentEnterpriseNewNeedAdapter;
import com.renlelin.www.qyhmobile.adapter.need.tabs.InvestmentEnterpriseTransactionRecordAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.constant.InvestmentEnterpriseDetailsConstant;
import com.renlelin.www.qyhmobile.contract.need.tabs.InvestmentEnterpriseDetailsContract;
import com.renlelin.www.qyhmobile.entity.InvestmentEnterpriseDetailsBean;
import com.renlelin.www.qyhmobile.entity.QYGoldNumberChangeEB;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.need.tabs.InvestmentEnterpriseDetailsPresenter;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.QYGoldMissionActivity;
import com.renlelin.www.qyhmobile.ui.widgets.ShowAllListView;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.QYGoldConsumeDialogBuilder;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view and as the transaction-record adapter's consume listener, so a tap
 * inside a record row arrives here in consumeGold.
 */
public class InvestmentEnterpriseDetailsActivity extends BaseMVPCompatActivity<InvestmentEnterpriseDetailsContract.InvestmentEnterpriseDetailsPresenter> implements
        InvestmentEnterpriseTransactionRecordAdapter.ConsumeQYGoldListaner,
        InvestmentEnterpriseDetailsContract.IInvestmentEnterpriseDetailsView {

    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_central_name)
    TextView tvCentralName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_register_money)
    TextView tvRegisterMoney;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_register_code)
    TextView tvRegisterCode;
    @BindView(R.id.tv_industry_involved)
    TextView tvIndustryInvolved;
    @BindView(R.id.tv_business_scope)
    TextView tvBusinessScope;
    @BindView(R.id.tv_pay_num)
    TextView tvPayNum;
    @BindView(R.id.tv_organization_num)
    TextView tvOrganizationNum;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tfl_hot_words)
    TagFlowLayout tflHotWords;
    @BindView(R.id.tv_primary_need)
    TextView tvPrimaryNeed;
    @BindView(R.id.salv_new_need)
    ShowAllListView salvNewNeed;
    @BindView(R.id.salv_transaction_record)
    ShowAllListView salvTransactionRecord;
    @BindView(R.id.rl_tag_1)
    RelativeLayout rlTag1;
    @BindView(R.id.ll_right_2)
    LinearLayout llRight2;
    @BindView(R.id.tv_select_more)
    TextView tvSelectMore;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.tv_desc_select_more)
    TextView tvDescSelectMore;
    @BindView(R.id.tv_business_select_more)
    TextView tvBusinessSelectMore;
    @BindView(R.id.tv_investment_select_more)
    TextView tvInvestmentSelectMore;
    @BindView(R.id.tv_primary_need_empty)
    TextView tvPrimaryNeedEmpty;
    @BindView(R.id.tv_new_need_empty)
    TextView tvNewNeedEmpty;
    @BindView(R.id.tv_transaction_record_empty)
    TextView tvTransactionRecordEmpty;

    private Effectstype dialogEffect;
    private QYGoldConsumeDialogBuilder goldConsumeDialog;
    /**
     * These consume fields carry one pending request across the asynchronous presenter calls. The
     * dialog click and goldChangeEnd read them later, so a new consumeGold call overwrites
     * whatever request came before it.
     */
    private int consumeAmount;
    private int consumePrice;
    private String consumeRecordId;
    /**
     * Row index in transactionRecords whose already-paid flag is set once the server reports the
     * beans consumed.
     */
    private int pendingRecordIndex;

    /**
     * Stays 0 when the user is not logged in, and 0 is then sent to every presenter call.
     */
    private int userId;
    private int companyId;

    private InvestmentEnterpriseNewNeedAdapter newNeedAdapter;
    private InvestmentEnterpriseTransactionRecordAdapter transactionRecordAdapter;
    /**
     * Same list instance that the transaction-record adapter was built with, so setting a flag on
     * an element and calling notifyDataSetChanged redraws that row.
     */
    private List<InvestmentEnterpriseDetailsBean.TransactionRecordBean> transactionRecords;


    /**
     * For each of the three foldable blocks, the flag flips only when its animation ends. Both
     * heights stay 0 until the two measuring layout passes in showInvestmentEnterprise have run,
     * and equal heights make the toggle click do nothing.
     */
    private boolean descExpanded = false;
    private int descCollapsedHeight = 0;
    private int descExpandedHeight = 0;

    private boolean businessExpanded = false;
    private int businessCollapsedHeight = 0;
    private int businessExpandedHeight = 0;

    private boolean investmentExpanded = false;
    private int primaryNeedCollapsedHeight = 0;
    private int primaryNeedExpandedHeight = 0;
    private int pendingConsumeStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_investment_enterprise_details;
    }

    /**
     * Runs before initView, which sends companyId and userId to the presenter, so both must be set
     * here first. With no extras, companyId keeps its default of 0.
     */
    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            companyId = bundle.getInt("companyId");
        }

        // The user id is read only when the "isLogin" flag is true; otherwise the field keeps 0.
        if (SpUtils.getBoolean(mContext, "isLogin", false)) {
            userId = SpUtils.getInt("userId", 0);
        }

        dialogEffect = Effectstype.SlideBottom;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        //状态栏颜色
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        //状态栏文字颜色
        StatusBarUtils.setStatusBarTextColor(this, false);

        initToolbar(toolbar, "", false);

        // The loading overlay stays up until the presenter calls one of the result methods, which
        // each hide it.
        showLoading();
        mPresenter.loadInvestmentEnterprise(userId, companyId);
    }

    @Override @NonNull
    public BasePresenter initPresenter() {
        return InvestmentEnterpriseDetailsPresenter.newInstance();
    }

    /**
     * Presenter callback with the loaded data. It fills the basic info fields, starts the height
     * measurement for the description, business and primary-need blocks, and builds the new-need
     * and transaction lists. Each list shows its empty label when the data is null or has no
     * entries. doneLoading runs last, so the overlays hide only after every view is filled.
     */
    @Override
    public void showInvestmentEnterprise(InvestmentEnterpriseDetailsBean bean) {
        // Kept so the consume callbacks can flag a record by index later.
        transactionRecords = bean.getItemPoolVos();
        tvName.setText(bean.getCompanyPO().getCompanyName());
        if (!StringUtils.isEmpty(bean.getCompanyPO().getLegalRepresentative())) {
            tvCentralName.setText(bean.getCompanyPO().getLegalRepresentative());
        } else {
            tvCentralName.setText("---");
        }
        // A missing date or a timestamp of 0 or less counts as absent. For example, a time of 0
        // shows "---" instead of the epoch date.
        if (bean.getCompanyPO().getRegistrationTime() != null &&
                bean.getCompanyPO().getRegistrationTime().getTime() > 0) {
            tvCreateTime.setText(DateUtils.getDateToString(bean.getCompanyPO().getRegistrationTime().getTime(), "yyyy-MM-dd"));
        } else {
            tvCreateTime.setText("---");
        }
        // Both the capital text and a nonzero capital type are needed. For example, "500" with a
        // nonzero type gives "500万元" followed by the suffix that
        // InvestmentEnterpriseDetailsConstant.getYuan maps from that type.
        if (!StringUtils.isEmpty(bean.getCompanyPO().getRegisteredCapital()) && bean.getCompanyPO().getTypescapital() != 0) {
            tvRegisterMoney.setText(bean.getCompanyPO().getRegisteredCapital() + "万元" + InvestmentEnterpriseDetailsConstant.getYuan(bean.getCompanyPO().getTypescapital()));
        } else {
            tvRegisterMoney.setText("---");
        }
        if (!StringUtils.isEmpty(bean.getCompanyPO().getOriginalEnterpriseType())) {
            tvType.setText(bean.getCompanyPO().getOriginalEnterpriseType());
        } else {
            tvType.setText("---");
        }


        // The state and contributor count use 0 to mean unknown, so 0 shows "---"; a count of 50
        // shows "50人以上".
        if (bean.getCompanyPO().getEnterpriseState() != 0) {
            tvStatus.setText(InvestmentEnterpriseDetailsConstant.getOpenStatus(bean.getCompanyPO().getEnterpriseState()));
        } else {
            tvStatus.setText("---");
        }

        if (bean.getCompanyPO().getContributors() != 0) {
            tvPersonNum.setText(bean.getCompanyPO().getContributors() + "人以上");
        } else {
            tvPersonNum.setText("---");
        }

        if (!StringUtils.isEmpty(bean.getCompanyPO().getCreditCode())) {
            tvCode.setText(bean.getCompanyPO().getCreditCode());
        } else {
            tvCode.setText("---");
        }

        if (!StringUtils.isEmpty(bean.getCompanyPO().getRegistrationNumber())) {
            tvRegisterCode.setText(bean.getCompanyPO().getRegistrationNumber());
        } else {
            tvRegisterCode.setText("---");
        }

        if (!StringUtils.isEmpty(bean.getCompanyPO().getIndustry())) {
            tvIndustryInvolved.setText(bean.getCompanyPO().getIndustry());
        } else {
            tvIndustryInvolved.setText("---");
        }

        if (!StringUtils.isEmpty(bean.getCompanyPO().getScopeBusiness())) {
            tvBusinessScope.setText(bean.getCompanyPO().getScopeBusiness());
        } else {
            tvBusinessScope.setText("---");
        }

        if (!StringUtils.isEmpty(bean.getCompanyPO().getTaxpayerID())) {
            tvPayNum.setText(bean.getCompanyPO().getTaxpayerID());
        } else {
            tvPayNum.setText("---");
        }

        if (!StringUtils.isEmpty(bean.getCompanyPO().getOrganizationCode())) {
            tvOrganizationNum.setText(bean.getCompanyPO().getOrganizationCode());
        } else {
            tvOrganizationNum.setText("---");
        }

        // The description text is parsed as HTML, so markup in getOutStr is rendered rather than
        // shown as raw tags.
        tvDesc.setText(Html.fromHtml(bean.getOutStr()));
        // Measures the block in two layout passes. The first pass records the height under the
        // view's current line limit as the collapsed height. The limit is then lifted, and the
        // second pass records the full height. Each listener removes itself so it runs only once.
        tvDesc.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tvDesc.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                descCollapsedHeight = tvDesc.getMeasuredHeight();

                // Lifting the line limit triggers another layout, which the nested listener waits
                // for before reading the full height.
                tvDesc.setMaxLines(Integer.MAX_VALUE);
                tvDesc.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        tvDesc.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        descExpandedHeight = tvDesc.getMeasuredHeight();

                        // When the full text already fits in the collapsed height, the toggle is
                        // hidden, because there is nothing to expand.
                        if (descCollapsedHeight == descExpandedHeight) {
                            tvDescSelectMore.setVisibility(View.GONE);
                        }

                        // Pins the view back to the collapsed pixel height. From here the fold is
                        // controlled by the layout height, not the line count, which is what lets
                        // the toggle animate it.
                        tvDesc.getLayoutParams().height = descCollapsedHeight;
                        tvDesc.requestLayout();
                    }
                });

            }
        });


        // Same two-pass measurement as the description, storing the business-area heights.
        tvBusiness.setText(bean.getBuddPO().getBusinessAreas());
        tvBusiness.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tvBusiness.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                businessCollapsedHeight = tvBusiness.getMeasuredHeight();

                tvBusiness.setMaxLines(Integer.MAX_VALUE);
                tvBusiness.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        tvBusiness.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        businessExpandedHeight = tvBusiness.getMeasuredHeight();

                        if (businessCollapsedHeight == businessExpandedHeight) {
                            tvBusinessSelectMore.setVisibility(View.GONE);
                        }

                        tvBusiness.getLayoutParams().height = businessCollapsedHeight;
                        tvBusiness.requestLayout();
                    }
                });

            }
        });


        setHotWords(bean.getKeyWords());

        // With no demand text, the empty label replaces the block. The measuring listener below is
        // still registered either way.
        if (!StringUtils.isEmpty(bean.getBuddPO().getDemand())) {
            tvPrimaryNeed.setText(bean.getBuddPO().getDemand());
        } else {
            tvPrimaryNeed.setVisibility(View.GONE);
            tvPrimaryNeedEmpty.setVisibility(View.VISIBLE);
        }

        // Same two-pass measurement, feeding investmentSelectMore.
        tvPrimaryNeed.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tvPrimaryNeed.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                primaryNeedCollapsedHeight = tvPrimaryNeed.getMeasuredHeight();

                tvPrimaryNeed.setMaxLines(Integer.MAX_VALUE);
                tvPrimaryNeed.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        tvPrimaryNeed.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        primaryNeedExpandedHeight = tvPrimaryNeed.getMeasuredHeight();

                        if (primaryNeedCollapsedHeight == primaryNeedExpandedHeight) {
                            tvInvestmentSelectMore.setVisibility(View.GONE);
                        }

                        tvPrimaryNeed.getLayoutParams().height = primaryNeedCollapsedHeight;
                        tvPrimaryNeed.requestLayout();
                    }
                });

            }
        });


        // The click listener reads the item at the tapped position from the same list that feeds
        // the adapter, so list positions and data indexes match.
        if (bean.getCapitalInformationPOs() != null && bean.getCapitalInformationPOs().size() > 0) {
            newNeedAdapter = new InvestmentEnterpriseNewNeedAdapter(this, bean.getCapitalInformationPOs());
            salvNewNeed.setAdapter(newNeedAdapter);
            salvNewNeed.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();

                    // Builds a web address from the tapped item's id and opens it in
                    // WebViewChildActivity.
                    bundle.putString("url", "http://app.example/app/capital/capitalDetails.htm?id=" + bean.getCapitalInformationPOs().get(position).getId() + "&facilityType=0");

                    startNewActivity(WebViewChildActivity.class, bundle);
                }
            });
        } else {
            tvNewNeedEmpty.setVisibility(View.VISIBLE);
        }


        if (bean.getItemPoolVos() != null && bean.getItemPoolVos().size() > 0) {
            // Passing this as the third argument routes the row's consume action to consumeGold.
            transactionRecordAdapter = new InvestmentEnterpriseTransactionRecordAdapter(this, bean.getItemPoolVos(), this);
            salvTransactionRecord.setAdapter(transactionRecordAdapter);
            salvTransactionRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    // The address carries the record id, this page's companyId and the record's
                    // order source, so a different record or company opens a different page.
                    bundle.putString("url", "http://app.example/app/company/project/findById.htm?id=" + bean.getItemPoolVos().get(position).getId() + "&oneCompanyId=" + companyId + "&orderSource=" + bean.getItemPoolVos().get(position).getOrderSource() + "&flowSource=android&facilityType=0&visitSoucre=android");
                    startNewActivity(WebViewChildActivity.class, bundle);
                }
            });
        } else {
            tvTransactionRecordEmpty.setVisibility(View.VISIBLE);
        }

        doneLoading();
    }

    /**
     * Bound to both the error overlay and the retry button, and it repeats the first load with the
     * same ids.
     */
    @OnClick({R.id.v_network_error, R.id.button_retry})
    public void reload() {
        showLoading();
        mPresenter.loadInvestmentEnterprise(userId, companyId);
    }

    /**
     * Each string becomes one inflated tag view. Empty strings still get a view, but it is set to
     * GONE so it takes no space. A null list is passed straight to TagAdapter.
     */
    private void setHotWords(List<String> hotWords) {
        tflHotWords.setAdapter(new TagAdapter<String>(hotWords) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tvTag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tv_investment_hot_word, null, false);
                if (!StringUtils.isEmpty(o)) {
                    tvTag.setText(o);
                    tvTag.setVisibility(View.VISIBLE);
                } else {
                    tvTag.setVisibility(View.GONE);
                }

                return tvTag;
            }
        });
    }

    /**
     * Each of the four overlay methods sets all three overlays, so at most one is visible
     * afterward, whatever state came before.
     */
    public void doneLoading() {
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vLoading.setVisibility(View.GONE);
    }

    public void showLoading() {
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        vEmpty.setVisibility(View.VISIBLE);
    }


    /**
     * Adapter callback for a record row. The arguments are stored before the presenter call
     * because the reply and the later dialog click need them. The itemId argument is kept in
     * consumePrice, and isPublicId is parsed to an int for the request.
     */
    @Override
    public void consumeGold(int consumeGold, int itemId, String isPublicId, int position, int status) {
        consumeAmount = consumeGold;
        consumePrice = itemId;
        consumeRecordId = isPublicId;
        pendingConsumeStatus = status;
        pendingRecordIndex = position;
        //消耗权易豆
        mPresenter.consumeResult(userId, 2, 5, consumeGold, itemId, Integer.valueOf(isPublicId), companyId, 0, status);
    }

    /**
     * Handles the first step's reply; only status 1 is acted on. Code "1" opens the confirm
     * dialog. Any other code is treated as already paid: the row is flagged without a second
     * request.
     */
    @Override
    public void consumeResultEnd(ResultCodeBean bean, int status) {
        if (status == 1) {
            if ("1".equals(bean.getCode())) {
                // The dialog is built once and reused. Both branches reset the confirm text and
                // the click listener, so each showing reflects the current amount and balance.
                if (goldConsumeDialog == null) {
                    goldConsumeDialog = QYGoldConsumeDialogBuilder.getInstance(this)
                            .isCancelableOnTouchOutside(true)
                            .isCancelable(true)
                            .setTitle("查看央企项目成交价格")
                            .setDesc("查看央企项目成交价格,需要消耗" + consumeAmount + "个权易豆")
                            .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"))
                            .withEffect(dialogEffect);

                    // Compares the cost with the balance cached under "QYGoldNumber". For example,
                    // a cost of 10 with a balance of "8" gives 10 > 8, so the button offers to
                    // earn beans instead of viewing.
                    if (consumeAmount > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                        goldConsumeDialog.setConfirmText("免费获得权易豆");
                    } else {
                        goldConsumeDialog.setConfirmText("查看");
                    }

                    // The click handler picks its action by reading the button's current label.
                    // Changing either label string here means changing the matching comparison
                    // too.
                    goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The earn path opens the mission screen with a slide-up transition
                            // and sends no consume request.
                            if ("免费获得权易豆".equals(goldConsumeDialog.getTvConfirm().getText().toString())) {
                                startNewActivity(QYGoldMissionActivity.class);
                                overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);

                                goldConsumeDialog.dismiss();

                            } else {
                                //查看
                                mPresenter.goldChange(userId, 2, 5, consumeAmount, consumePrice, Integer.valueOf(consumeRecordId), companyId, 0, status);
                                // The view path sends goldChange using the fields saved in
                                // consumeGold rather than the method arguments, so it uses the
                                // request that was pending when the dialog was shown.
                                goldConsumeDialog.dismiss();
                            }
                        }
                    });

                    goldConsumeDialog.show();
                } else {
                    if (consumeAmount > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                        goldConsumeDialog.setConfirmText("免费获得权易豆");
                    } else {
                        goldConsumeDialog.setConfirmText("查看");
                    }

                    goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if ("免费获得权易豆".equals(goldConsumeDialog.getTvConfirm().getText().toString())) {
                                startNewActivity(QYGoldMissionActivity.class);
                                overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);

                                goldConsumeDialog.dismiss();

                            } else {
                                //查看
                                mPresenter.goldChange(userId, 2, 5, consumeAmount, consumePrice, Integer.valueOf(consumeRecordId), companyId, 0, status);
                                goldConsumeDialog.dismiss();
                            }
                        }
                    });

                    // Title, description and balance are refreshed on reuse, because consumeAmount
                    // and the cached balance may differ from the dialog's first showing.
                    goldConsumeDialog.setTitle("查看央企项目成交价格")
                            .setDesc("查看央企项目成交价格,需要消耗" + consumeAmount + "个权易豆")
                            .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"));

                    goldConsumeDialog.show();
                }
            } else {
                //已消耗权易豆过
                transactionRecords.get(pendingRecordIndex).setAlreadyGold(1);
                // The row reads the flag from the shared list, so the redraw shows the price
                // without reloading the page.
                transactionRecordAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Handles the reply to the actual spend; only status 1 is acted on. Code "0" means the beans
     * were spent, and code "3" means they were spent before. Both flag the row, but only "0"
     * lowers the balance.
     */
    @Override
    public void goldChangeEnd(ResultCodeBean bean, int status) {
        if (status == 1) {
            if ("0".equals(bean.getCode())) {
                //消耗成功
                transactionRecords.get(pendingRecordIndex).setAlreadyGold(1);
                transactionRecordAdapter.notifyDataSetChanged();
                // Lowers the cached balance by the amount just spent. For example, "25" minus 10
                // stores "15". The event then lets other screens reload the new count.
                SpUtils.putString("QYGoldNumber", String.valueOf(Integer.valueOf(SpUtils.getString("QYGoldNumber", "0")) - consumeAmount));
                //通知权易豆数量变化
                EventBus.getDefault().post(new QYGoldNumberChangeEB());
            } else if ("3".equals(bean.getCode())) {
                //已经消耗过权易豆
                transactionRecords.get(pendingRecordIndex).setAlreadyGold(1);
                // A repeated spend changes no balance and only marks the row as paid.
                transactionRecordAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Animates the description height between the measured values over 300 ms, writing each
     * frame's value into the layout params. The direction comes from descExpanded, which flips
     * only at the end, so a second tap during the animation still runs in the old direction.
     */
    @OnClick({R.id.tv_desc_select_more})
    public void descSelectMore() {
        // 展开后高度与收起高度相同时无需展开
        if (descExpandedHeight == descCollapsedHeight) return;

        // 添加属性动画
        ValueAnimator anim;
        // For example, with heights of 120 and 480, a collapsed block animates 120→480 and an
        // expanded one 480→120.
        if (descExpanded) {
            anim = ValueAnimator.ofInt(descExpandedHeight, descCollapsedHeight);
        } else {
            anim = ValueAnimator.ofInt(descCollapsedHeight, descExpandedHeight);
        }

        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                tvDesc.getLayoutParams().height = value;
                tvDesc.requestLayout();
            }
        });
        anim.setDuration(300);
        // Type 1 tells the shared end listener which flag and label to flip.
        anim.addListener(new DesAnimListener(1));
        anim.start();
    }

    /**
     * Same animation for the business block, with end-listener type 2.
     */
    @OnClick({R.id.tv_business_select_more})
    public void businessSelectMore() {
        // 展开后高度与收起高度相同时无需展开
        if (businessExpandedHeight == businessCollapsedHeight) return;

        // 添加属性动画
        ValueAnimator anim;
        if (businessExpanded) {
            anim = ValueAnimator.ofInt(businessExpandedHeight, businessCollapsedHeight);
        } else {
            anim = ValueAnimator.ofInt(businessCollapsedHeight, businessExpandedHeight);
        }

        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                tvBusiness.getLayoutParams().height = value;
                tvBusiness.requestLayout();
            }
        });
        anim.setDuration(300);
        anim.addListener(new DesAnimListener(2));
        anim.start();
    }

    /**
     * Same animation for the primary-need block, with end-listener type 3.
     */
    @OnClick({R.id.tv_investment_select_more})
    public void investmentSelectMore() {
        // 展开后高度与收起高度相同时无需展开
        if (primaryNeedExpandedHeight == primaryNeedCollapsedHeight) return;

        // 添加属性动画
        ValueAnimator anim;
        if (investmentExpanded) {
            anim = ValueAnimator.ofInt(primaryNeedExpandedHeight, primaryNeedCollapsedHeight);
        } else {
            anim = ValueAnimator.ofInt(primaryNeedCollapsedHeight, primaryNeedExpandedHeight);
        }

        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                tvPrimaryNeed.getLayoutParams().height = value;
                tvPrimaryNeed.requestLayout();
            }
        });
        anim.setDuration(300);
        anim.addListener(new DesAnimListener(3));
        anim.start();
    }

    /**
     * Shows or hides the extra info rows together, deciding by rlTag1's current visibility. The
     * label switches between collapse and view-more to match.
     */
    @OnClick({R.id.tv_select_more})
    public void selectMore() {
        if (rlTag1.getVisibility() == View.GONE) {
            tvSelectMore.setText("收起");
            rlTag1.setVisibility(View.VISIBLE);
            llRight2.setVisibility(View.VISIBLE);
            return;
        }
        tvSelectMore.setText("查看更多");
        rlTag1.setVisibility(View.GONE);
        llRight2.setVisibility(View.GONE);
    }

    /**
     * One end listener shared by the three foldable blocks. The type value passed to the
     * constructor selects which expanded flag and toggle label to update, and 1, 2 and 3 map to
     * description, business and primary need. Any other type does nothing.
     */
    class DesAnimListener implements Animator.AnimatorListener {

        private int type;

        public DesAnimListener(int type) {
            this.type = type;
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            switch (type) {
                case 1:
                    // The flag flips only after the height has finished changing, so the next tap
                    // animates the other way and the label matches the finished state.
                    descExpanded = !descExpanded;
                    if (!descExpanded) {
                        tvDescSelectMore.setText("查看更多");
                    } else {
                        tvDescSelectMore.setText("收起");
                    }
                    break;
                case 2:
                    businessExpanded = !businessExpanded;
                    if (!businessExpanded) {
                        tvBusinessSelectMore.setText("查看更多");
                    } else {
                        tvBusinessSelectMore.setText("收起");
                    }
                    break;
                case 3:
                    investmentExpanded = !investmentExpanded;
                    if (!investmentExpanded) {
                        tvInvestmentSelectMore.setText("查看更多");
                    } else {
                        tvInvestmentSelectMore.setText("收起");
                    }
                    break;
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

}

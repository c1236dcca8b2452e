/*
 * Shows an explanation screen for one app permission group, picking the toolbar title, icon and
 * three text blocks from the "title" string in the launch intent's extras. initData stores the
 * extras and initView reads them, so initData must run before initView or the lookup has no bundle
 * to read. The keys "camera", "account_file", "phone" and "location" are the ones
 * PermissionManagerActivity sends. Any other key matches no case and leaves the views as the
 * layout defines them.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

/**
 * 权限说明界面
 */
public class PermissionExplainActivity
        extends BaseCompatActivity{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_permission_title)
    TextView tvPermissionTitle;
    @BindView(R.id.tv_permission_desc)
    TextView tvPermissionDesc;
    @BindView(R.id.tv_permission_explain)
    TextView tvPermissionExplain;
    @BindView(R.id.iv_icon_explain)
    ImageView ivIconExplain;

    /**
     * Launch arguments captured in initData; initView reads only their "title" entry.
     */
    private Bundle extras;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission_explain;
    }

    @Override
    protected void initData() {
        super.initData();
        extras = getIntent().getExtras();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        // 沉浸式状态栏配置
        StatusBarUtils.setColor(this,getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this,false);

        // A switch on a String compares with equals, so the key must match exactly, including
        // case, for any case to run.
        String title = extras.getString("title");
        switch (title){
            case "camera":
                initToolbar(toolbar,"访问相机",false);
                // Icons come from the platform's built-in android.R.drawable set, not from app
                // resources.
                ivIconExplain.setImageResource(android.R.drawable.ic_menu_camera);
                tvPermissionTitle.setText("相机");
                tvPermissionDesc.setText("方便您使用头像拍照及名片拍照功能");
                tvPermissionExplain.setText("我们访问您的相机为了方便您在应用中更换头像、上传名片时，使用摄像头进行拍摄并上传图片功能。我们的数据安全管理体系会采取符合业界标准、合理可行的安全防护措施保护您提供的个人信息安全，防止个人信息遭到未经授权访问、公开披露、使用、修改、损坏或丢失。");
                break;
            // "account_file" covers both gallery and file access, matching the storage row on the
            // permission list, which requests read and write storage together.
            case "account_file":
                initToolbar(toolbar,"访问文件",false);
                ivIconExplain.setImageResource(android.R.drawable.ic_menu_gallery);
                tvPermissionTitle.setText("相册、文件");
                tvPermissionDesc.setText("方便您使用相册选择图片及应用更新功能");
                tvPermissionExplain.setText("我们访问您的文件是便于您在示例通应用进行更新时，能够找到已经下载的安装文件进行软件升级时使用。访问相册是便于您使用头像上传、名片上传时能直接从相册中选取图片。我们的数据安全管理体系会采取符合业界标准、合理可行的安全防护措施保护您提供的个人信息安全，防止个人信息遭到未经授权访问、公开披露、使用、修改、损坏或丢失。便于您使用更完善的软件功能，建议您开启此权限，更好的体验示例通应用。");
                break;
            // The phone text covers CALL_PHONE, which the list screen requests together with
            // READ_PHONE_STATE.
            case "phone":
                initToolbar(toolbar,"拨打电话",false);
                ivIconExplain.setImageResource(android.R.drawable.ic_menu_call);
                tvPermissionTitle.setText("应用内拨打电话");
                tvPermissionDesc.setText("方便您使用在软件内直接拨打电话功能");
                tvPermissionExplain.setText("为了便于您在应用页面内获取联系方式时，一键拨打对方电话，我们需要应用内拨打电话权限。我们的数据安全管理体系会采取符合业界标准、合理可行的安全防护措施保护您提供的个人信息安全，防止个人信息遭到未经授权访问、公开披露、使用、修改、损坏或丢失。且每次进行拨打电话时都是由用户主动操作，软件不存在自动进行电话拨打。便于您使用更完善的软件功能，建议您开启此权限，更好的体验示例通应用。");
                break;
            // The location text serves the location row, which requests fine and coarse location
            // together.
            case "location":
                initToolbar(toolbar,"位置信息",false);
                ivIconExplain.setImageResource(android.R.drawable.ic_menu_mylocation);
                tvPermissionTitle.setText("位置");
                tvPermissionDesc.setText("方便您使用联系我们功能");
                tvPermissionExplain.setText("此权限为在联系我们页面中显示公司具体位置，并不会暴露您或保存您的位置。若联系我们页面中您不能够正常使用查看地图功能，请您开启此权限即可。我们的数据安全管理体系会采取符合业界标准、合理可行的安全防护措施保护您提供的个人信息安全，防止个人信息遭到未经授权访问、公开披露、使用、修改、损坏或丢失。");
                break;
        }

    }
}

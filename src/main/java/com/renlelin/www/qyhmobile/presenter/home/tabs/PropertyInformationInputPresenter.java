package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyInformationInputContract;
import com.renlelin.www.qyhmobile.entity.AddressAreaBean;
import com.renlelin.www.qyhmobile.entity.AreaBean;
import com.renlelin.www.qyhmobile.entity.CityBean;
import com.renlelin.www.qyhmobile.entity.MyPropertyRentalDetailsChildBean;
import com.renlelin.www.qyhmobile.entity.MyPropertyRentalDetailsMainBean;
import com.renlelin.www.qyhmobile.entity.ProvinceBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.UpLoadHeadBean;
import com.renlelin.www.qyhmobile.model.home.tabs.PropertyInformationInputModel;
import com.renlelin.www.qyhmobile.utils.FileUtils;
import com.renlelin.www.qyhmobile.utils.MD5Utils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 物业租售信息输入|修改|MVP的P层: 地区三级联动, 发布/编辑/取消租售, 缩略图拍照/相册/上传
 */
public class PropertyInformationInputPresenter extends PropertyInformationInputContract.PropertyInformationInputPresenter {
    private static final int REQUEST_CAMERA_IMAGE = 100;
    //相册回调标记
    private static final int REQUEST_PICK_PHOTO = 101;
    private static final int REQUEST_CAMERA_PERMISSION = 102;
    private static final int REQUEST_PHOTO_PERMISSION = 103;

    /**
     * 拍照保存的文件, 权限回调和拍照回调都使用它
     */
    private File cameraImageFile;

    @Override
    protected Object createModel() {
        return newModel();
    }

    @NonNull
    public static PropertyInformationInputPresenter newInstance() {
        return new PropertyInformationInputPresenter();
    }

    protected PropertyInformationInputContract.IPropertyInformationInputModel newModel() {
        return PropertyInformationInputModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadAddressArea() {
        if (null == model || null == view)
            return;
        rxManager.register(model.loadAddressArea().subscribe(new Consumer<AddressAreaBean>() {
            @Override
            public void accept(AddressAreaBean addressAreaBean) throws Exception {
                if (null == view)
                    return;
                AddressAreaBean bean = addAllOptions(addressAreaBean);
                List<ProvinceBean> provinces = new ArrayList<ProvinceBean>();
                provinces.addAll(bean.getAddressVOs());
                // 三个列表下标一一对应: cities.get(i) 属于省 i, areas.get(i).get(j) 属于省 i 的市 j
                ArrayList<ArrayList<CityBean>> cities = new ArrayList<ArrayList<CityBean>>();
                ArrayList<ArrayList<ArrayList<AreaBean>>> areas = new ArrayList<ArrayList<ArrayList<AreaBean>>>();
                for (int i = 0; i < provinces.size(); i++) {
                    ArrayList<CityBean> cityItems = new ArrayList<CityBean>();
                    cityItems.addAll(provinces.get(i).getData());
                    cities.add(cityItems);
                    ArrayList<ArrayList<AreaBean>> areaItems = new ArrayList<ArrayList<AreaBean>>();
                    for (int j = 0; j < provinces.get(i).getData().size(); j++) {
                        ArrayList<AreaBean> areaItemItems = new ArrayList<AreaBean>();
                        if (provinces.get(i).getData().get(j).getData() == null || provinces.get(i).getData().get(j).getData().size() == 0) {
                            AreaBean areaBean = new AreaBean();
                            areaBean.setName("");
                            areaItemItems.add(areaBean);
                        } else {
                            areaItemItems.addAll(provinces.get(i).getData().get(j).getData());
                        }
                        areaItems.add(areaItemItems);
                    }
                    areas.add(areaItems);
                }
                view.setAddressArea(provinces, cities, areas);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (null == view)
                    return;
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
                throwable.printStackTrace();
            }
        }));
    }

    /**
     * 每个省的市和每个市的区前面加一项 "全部" (id 0)
     */
    private AddressAreaBean addAllOptions(AddressAreaBean addressAreaBean) {
        for (ProvinceBean provinceBean : addressAreaBean.getAddressVOs()) {
            CityBean cityBean = new CityBean();
            cityBean.setName("全部");
            cityBean.setId(0);
            cityBean.setData(null);
            provinceBean.getData().add(0, cityBean);
            for (CityBean city : provinceBean.getData()) {
                if (city.getData() == null) continue;
                AreaBean areaBean = new AreaBean();
                areaBean.setName("全部");
                areaBean.setId(0);
                city.getData().add(0, areaBean);
            }
        }
        return addressAreaBean;
    }

    @Override
    public void getPropertyRentalMain(int id) {
        if (null == model || null == view)
            return;
        rxManager.register(model.getPropertyRentalMain(id).subscribe(new Consumer<MyPropertyRentalDetailsMainBean>() {
            @Override
            public void accept(MyPropertyRentalDetailsMainBean bean) throws Exception {
                if (null == view)
                    return;
                view.setPropertyRentalMain(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (null == view)
                    return;
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
                throwable.printStackTrace();
            }
        }));
    }

    @Override
    public void getPropertyRentalChild(int id) {
        if (null == model || null == view)
            return;
        rxManager.register(model.getPropertyRentalChild(id).subscribe(new Consumer<MyPropertyRentalDetailsChildBean>() {
            @Override
            public void accept(MyPropertyRentalDetailsChildBean bean) throws Exception {
                if (null == view)
                    return;
                view.setPropertyRentalChild(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (null == view)
                    return;
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
                throwable.printStackTrace();
            }
        }));
    }

    @Override
    public void sendRental(String json) {
        if (null == model || null == view)
            return;
        view.showWaitDialog("请稍后...");
        rxManager.register(model.sendRentalData(json).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean resultCodeBean) throws Exception {
                if (null == view)
                    return;
                view.hideWaitDialog();
                view.sendRentalEnd(resultCodeBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (null == view)
                    return;
                view.showToast("网络异常.请稍后重试...");
                view.hideWaitDialog();
                throwable.printStackTrace();
            }
        }));
    }

    @Override
    public void sendUpdateRental(String json) {
        if (null == model || null == view)
            return;
        view.showWaitDialog("请稍后...");
        rxManager.register(model.sendUpdateRentalData(json).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean resultCodeBean) throws Exception {
                if (null == view)
                    return;
                view.hideWaitDialog();
                view.sendUpdateRentalEnd(resultCodeBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (null == view)
                    return;
                view.showToast("网络异常.请稍后重试...");
                view.hideWaitDialog();
                throwable.printStackTrace();
            }
        }));
    }

    @Override
    public void cancelPropertyRental(int userId, int recordId) {
        if (null == model || null == view)
            return;
        view.showWaitDialog("请稍后...");
        rxManager.register(model.cancelPropertyRental(userId, recordId).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean resultCodeBean) throws Exception {
                if (null == view)
                    return;
                view.hideWaitDialog();
                view.cancelPropertyRentalEnd(resultCodeBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (null == view)
                    return;
                view.showToast("网络异常.请稍后重试...");
                view.hideWaitDialog();
                throwable.printStackTrace();
            }
        }));
    }

    @Override
    public void btnUploadClicked() {
        if (null == view)
            return;
        view.showPopupView();
    }

    @Override
    public void btnCameraClicked() {
        cameraImageFile = new File(FileUtils.checkDirPath(Environment.getExternalStorageDirectory()
                .getPath() + "/image/"), MD5Utils.getMD5("qyh_scale_image") + System.currentTimeMillis() + ".jpg");
        if (ContextCompat.checkSelfPermission(view.getActivity(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(view.getActivity(),
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMERA_PERMISSION);
        } else if (ContextCompat.checkSelfPermission(view.getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(view.getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMERA_PERMISSION);
        } else {
            view.gotoSystemCamera(cameraImageFile, REQUEST_CAMERA_IMAGE);
        }
        if (view.popupIsShowing()) {
            view.dismissPopupView();
        }
    }

    @Override
    public void btnPhotoClicked() {
        if (ContextCompat.checkSelfPermission(view.getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(view.getActivity(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_PHOTO_PERMISSION);
        } else {
            view.gotoSystemPhoto(REQUEST_PICK_PHOTO);
        }
        if (view.popupIsShowing()) {
            view.dismissPopupView();
        }
    }

    @Override
    public void btnCancelClicked() {
        if (view.popupIsShowing()) {
            view.dismissPopupView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null == view || Activity.RESULT_OK != resultCode)
            return;
        switch (requestCode) {
            case REQUEST_CAMERA_IMAGE:
                if (cameraImageFile != null) {
                    view.gotoImgSettingActivity(Uri.fromFile(cameraImageFile));
                }
                break;
            case REQUEST_PICK_PHOTO:
                if (data != null) {
                    view.gotoImgSettingActivity(data.getData());
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults.length == 0)
            return;
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED) {
                if (view != null) {
                    FileUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/");
                    view.gotoSystemCamera(cameraImageFile, REQUEST_CAMERA_IMAGE);
                }
            } else {
                ToastUtils.showToast("对不起，示例应用没有获得相应权限，无法使用此功能。");
            }
        } else if (requestCode == REQUEST_PHOTO_PERMISSION) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (view != null) {
                    view.gotoSystemPhoto(REQUEST_PICK_PHOTO);
                }
            } else {
                ToastUtils.showToast("对不起，示例应用没有获得相应权限，无法使用此功能。");
            }
        }
    }

    @Override
    public void sendScaleService(String path) {
        if (null == model || null == view)
            return;
        view.showWaitDialog("");
        File file = new File(path);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("fileInfo", file.getName(), body);
        List<MultipartBody.Part> parts = builder.build().parts();

        rxManager.register(model.uploadScaleImage(parts).subscribe(new Consumer<UpLoadHeadBean>() {
            @Override
            public void accept(UpLoadHeadBean upLoadHeadBean) throws Exception {
                if (null == view)
                    return;
                view.hideWaitDialog();
                // 上传成功后才有文件ID, 没有ID时缩略图保持不变
                if (upLoadHeadBean != null && upLoadHeadBean.getFileId() > 0) {
                    view.sendImgResult(upLoadHeadBean);
                } else {
                    view.showToast("网络异常.请稍后重试...");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (null == view)
                    return;
                view.showToast("网络异常.请稍后重试...");
                view.hideWaitDialog();
            }
        }));
    }
}

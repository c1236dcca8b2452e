/*
 * Presenter for the supplier-entry screen: each load or submit method returns early when model or
 * view is null, otherwise it subscribes to an observable from the model and registers the
 * subscription with rxManager. Results reach the view through setSupplierInfo, setAddressArea,
 * setIndustry, commitSupplierEntryEnd or commitSupplierUpdateEnd, and failures show a
 * network-error toast. loadAddressArea reshapes the province tree into three index-aligned lists
 * (provinces, cities per province, counties per city). The two submit methods show a wait dialog
 * before the request and hide it in both the success and the error callback.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.SupplierEntryContract;
import com.renlelin.www.qyhmobile.entity.AddressAreaBean;
import com.renlelin.www.qyhmobile.entity.AreaBean;
import com.renlelin.www.qyhmobile.entity.CityBean;
import com.renlelin.www.qyhmobile.entity.ProvinceBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SupplierDetailsBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.model.home.tabs.SupplierEntryModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * @method desc: 供应商入驻
 */

public class SupplierEntryPresenter extends SupplierEntryContract.SupplierEntryPresenter {

    @Override
    protected Object createModel() {
        // Delegates to the protected createEntryModel factory, so a subclass can override that
        // typed method to supply a different model.
        return createEntryModel();
    }

    @NonNull
    public static SupplierEntryPresenter newInstance() {
        return new SupplierEntryPresenter();
    }

    protected SupplierEntryContract.ISupplierEntryModel createEntryModel() {
        return SupplierEntryModel.newInstance();
    }

    @Override
    public void loadSupplierInfo(int supplierId, int id) {
        // Without a model or view there is nothing to request or display, so the call does nothing
        // and no error reaches the caller.
        if (model == null || view == null) {
            return;
        }

        rxManager.register(model.loadSupplierInfo(supplierId, id).subscribe(new Consumer<SupplierDetailsBean>() {
            @Override
            public void accept(SupplierDetailsBean supplierDetailsBean) throws Exception {
                // Checked again inside the callback because it runs later, after the request
                // completes, not at subscribe time.
                if (view == null) {
                    return;
                }

                view.setSupplierInfo(supplierDetailsBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }

                // Failures here only produce a toast; unlike loadAddressArea and loadIndustry,
                // showNetworkError is not called.
                view.showToast("网络异常.请稍后重试...");

            }
        }));
    }

    @Override
    public void loadAddressArea() {
        if (model == null || view == null) {
            return;
        }

        rxManager.register(model.loadAddressArea().subscribe(new Consumer<AddressAreaBean>() {
            @Override
            public void accept(AddressAreaBean bean) throws Exception {
                if (view == null) {
                    return;
                }

                // Index i in this list, in options2Items and in pureAddressData always refers to
                // the same province.
                List<ProvinceBean> cityList = new ArrayList<>();
                cityList.addAll(bean.getAddressVOs());
                // options2Items[i] will hold the cities of province i, copied into a new list.
                ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
                //三级地址，纯地址数据
                ArrayList<ArrayList<ArrayList<AreaBean>>> pureAddressData = new ArrayList<>();

                /*添加省份数据*/
                for (int i = 0; i < cityList.size(); i++) {
                    ArrayList<CityBean> options2Items_01 = new ArrayList<>();
                    options2Items_01.addAll(cityList.get(i).getData());
                    options2Items.add(options2Items_01);

                    /*遍历每个市对应的县级地址*/
                    ArrayList<ArrayList<AreaBean>> options3Items_01 = new ArrayList<>();
                    // For city c of province i, pureAddressData[i][c] receives that city's
                    // counties, so options2Items[i].size() equals pureAddressData[i].size().
                    for (int c = 0; c < cityList.get(i).getData().size(); c++) {  //该省的城市列表（第二级）
                        ArrayList<AreaBean> options3Items_01_01 = new ArrayList<>();
                        /*添加城市对应的县级地址*/
                        if (cityList.get(i).getData().get(c).getData() != null
                                && cityList.get(i).getData().get(c).getData().size() != 0) {
                            options3Items_01_01.addAll(cityList.get(i).getData().get(c).getData());
                        } else {
                            //没有县级地址时补一个空项
                            AreaBean emptyArea = new AreaBean();
                            // A city whose county list is null or empty still gets one entry, an
                            // AreaBean whose name is set to an empty string, so each third-level
                            // list has at least one item. Example: a province with two cities
                            // where the second has no counties gives pureAddressData[i] = [[its
                            // counties], [placeholder]].
                            emptyArea.setName("");
                            options3Items_01_01.add(emptyArea);
                        }

                        options3Items_01.add(options3Items_01_01);
                    }
                    pureAddressData.add(options3Items_01);

                }

                // All three lists are handed over together and must stay aligned: cityList.size()
                // equals options2Items.size() and pureAddressData.size().
                view.setAddressArea(cityList, options2Items, pureAddressData);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }

                view.showToast("网络异常.请稍后重试...");
                // Besides the toast, the view is switched to its network-error state and the stack
                // trace is printed.
                view.showNetworkError();
                throwable.printStackTrace();
            }
        }));
    }

    @Override
    public void loadIndustry() {
        if (model == null || view == null) {
            return;
        }

        rxManager.register(model.loadIndustry().subscribe(new Consumer<TenderingScreeningBean>() {
            @Override
            public void accept(TenderingScreeningBean bean) throws Exception {
                if (view == null) {
                    return;
                }

                // Only the list from getTenderingBusinessTypeVOs is passed on; nothing else in the
                // bean is used.
                view.setIndustry(bean.getTenderingBusinessTypeVOs());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }

                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    @Override
    public void supplierEntry(int qyUserId, int whetherShowPhone, String companyName, String industry, String contact,
                              String title, int provinceId, String provinceName, int cityId, String cityName,
                              int townId, String townName, String mainBusinesses, String recommend) {
        if (model == null || view == null) {
            return;
        }

        // The dialog shown here is hidden in both the success and the error callback.
        view.showWaitDialog("请稍后....");
        // Arguments are forwarded in parameter order; many are Strings or ints, so a swapped pair
        // would still compile and send wrong fields.
        rxManager.register(model.supplierEntry(qyUserId, whetherShowPhone, companyName, industry, contact,
                title, provinceId, provinceName, cityId, cityName, townId, townName, mainBusinesses, recommend).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean bean) throws Exception {
                if (view == null) {
                    return;
                }

                // The result bean goes to the view without the presenter inspecting its code.
                view.commitSupplierEntryEnd(bean);
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }

                view.showToast("网络异常.请稍后重试...");
                view.hideWaitDialog();
            }
        }));
    }

    @Override
    public void supplierUpdate(int id, int qyUserId, int whetherShowPhone, String companyName, String industry, String contact,
                               String title, int provinceId, String provinceName, int cityId, String cityName,
                               int townId, String townName, String mainBusinesses, String recommend) {
        if (model == null || view == null) {
            return;
        }

        // Same flow as supplierEntry, with the record id as an extra leading argument and
        // commitSupplierUpdateEnd as the success callback.
        view.showWaitDialog("请稍后....");
        rxManager.register(model.supplierUpdate(id, qyUserId, whetherShowPhone, companyName,
                industry, contact, title, provinceId, provinceName,
                cityId, cityName, townId, townName,
                mainBusinesses, recommend).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean bean) throws Exception {
                if (view == null) {
                    return;
                }

                view.commitSupplierUpdateEnd(bean);
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }

                view.showToast("网络异常.请稍后重试...");
                view.hideWaitDialog();

                // Unlike supplierEntry, the error path here also prints the stack trace.
                throwable.printStackTrace();
            }
        }));
    }

    /**
     * Nothing happens on start; data is fetched only when the load methods are called.
     */
    @Override
    public void onStart() {

    }
}

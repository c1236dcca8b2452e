/*
 * Backs a property-rental inquiry form. It loads a province, city and area tree for a three-level
 * picker, submits a new or updated inquiry as a JSON string, fetches an existing inquiry by id and
 * cancels one. loadAddressArea first runs addAllOptions to put a "全部" entry with id 0 at the head
 * of the lists. It then flattens the tree into three lists aligned by province and city index,
 * which is the shape setAddressArea receives. The other calls pass their arguments straight to the
 * model and give the resulting bean to the matching view callback. The submit, update and cancel
 * requests show a wait dialog first and hide it in both callbacks. Every callback returns early
 * once the view has detached.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyAskInformationInputContract;
import com.renlelin.www.qyhmobile.entity.AddressAreaBean;
import com.renlelin.www.qyhmobile.entity.AreaBean;
import com.renlelin.www.qyhmobile.entity.CityBean;
import com.renlelin.www.qyhmobile.entity.PropertyAskInformationBean;
import com.renlelin.www.qyhmobile.entity.ProvinceBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.home.tabs.PropertyAskInformationInputModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PropertyAskInformationInputPresenter extends PropertyAskInformationInputContract.PropertyAskInformationInputPresenter {
    @Override
    protected Object createModel() {
        return provideModel();
    }

    @NonNull
    public static PropertyAskInformationInputPresenter newInstance() {
        return new PropertyAskInformationInputPresenter();
    }

    protected PropertyAskInformationInputContract.IPropertyAskInformationInputModel provideModel() {
        return PropertyAskInformationInputModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadAddressArea() {
        if (null != model && null != view) {
            rxManager.register(model.loadAddressArea()
                    .subscribe(new Consumer<AddressAreaBean>() {
                        @Override
                        public void accept(AddressAreaBean addressAreaBean) throws Exception {
                            if (view == null) return;
                            // addAllOptions changes the received bean in place and returns it, so
                            // the "全部" entries exist before the lists below are built.
                            AddressAreaBean bean = addAllOptions(addressAreaBean);
                            // Level one of the picker: the provinces, in server order with nothing
                            // added at this level.
                            List<ProvinceBean> addressVOs = new ArrayList<ProvinceBean>();
                            addressVOs.addAll(bean.getAddressVOs());
                            // cities.get(i) holds the cities of province i, and
                            // areaList.get(i).get(j) holds the areas of city j in that province.
                            // The three levels therefore stay aligned by index.
                            ArrayList<ArrayList<CityBean>> cities = new ArrayList<ArrayList<CityBean>>();
                            ArrayList<ArrayList<ArrayList<AreaBean>>> areaList = new ArrayList<ArrayList<ArrayList<AreaBean>>>();
                            for (int i = 0; i < addressVOs.size(); i++) {
                                ArrayList<CityBean> citiesItem = new ArrayList<CityBean>();
                                citiesItem.addAll(addressVOs.get(i).getData());
                                cities.add(citiesItem);
                                ArrayList<ArrayList<AreaBean>> areaListItem = new ArrayList<ArrayList<AreaBean>>();
                                for (int j = 0; j < addressVOs.get(i).getData().size(); j++) {
                                    ArrayList<AreaBean> areaListItemItem = new ArrayList<AreaBean>();
                                    // A city with null or empty area data gets a single area with
                                    // an empty name, so every city has at least one level-three
                                    // entry. After addAllOptions only null data reaches this
                                    // branch, as in the inserted "全部" city. Example: a province
                                    // with "全部" plus 2 cities gives cities.get(i) size 3 and
                                    // areaList.get(i) size 3, whose first element holds one blank
                                    // area.
                                    if (addressVOs.get(i).getData().get(j).getData() == null || addressVOs.get(i).getData().get(j).getData().size() == 0) {
                                        AreaBean areaBean = new AreaBean();
                                        areaBean.setName("");
                                        areaListItemItem.add(areaBean);
                                    } else {
                                        areaListItemItem.addAll(addressVOs.get(i).getData().get(j).getData());
                                    }
                                    areaListItem.add(areaListItemItem);
                                }
                                areaList.add(areaListItem);
                            }
                            // The view receives all three levels in one call, after the whole tree
                            // has been walked.
                            view.setAddressArea(addressVOs, cities, areaList);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (view == null) return;
                            view.showToast("网络异常.请稍后重试...");
                            view.showNetworkError();
                            throwable.printStackTrace();
                        }
                    }));
        }
    }

    /**
     * Changes the input in place. Each province gets a city named "全部" with id 0 and null data at
     * index 0. Each city that has an area list gets an area "全部" with id 0 at index 0. The
     * inserted city has null data, so the inner loop skips it and it gets no "全部" area of its own.
     * A city whose area list is empty but not null ends up with only the "全部" area. The method
     * expects getAddressVOs and each province's getData to be non-null lists that accept insertion
     * at index 0.
     */
    private AddressAreaBean addAllOptions(AddressAreaBean addressAreaBean) {
        for (ProvinceBean provinceBean : addressAreaBean.getAddressVOs()) {
            CityBean cityBean = new CityBean();
            cityBean.setName("全部");
            cityBean.setId(0);
            cityBean.setData(null);
            provinceBean.getData().add(0, cityBean);
            for (CityBean cityBean1 : provinceBean.getData()) {
                if (cityBean1.getData() == null) continue;
                AreaBean itemItemBean = new AreaBean();
                itemItemBean.setName("全部");
                itemItemBean.setId(0);
                cityBean1.getData().add(0, itemItemBean);
            }
        }
        return addressAreaBean;
    }

    @Override
    public void askRental(String json) {
        if (null != model && null != view) {
            // The dialog is shown before the JSON goes to the model. Success hides it after
            // askRentalEnd, and failure hides it after the toast.
            view.showWaitDialog("请稍后...");
            rxManager.register(model.askRentalData(json)
                    .subscribe(new Consumer<ResultCodeBean>() {
                        @Override
                        public void accept(ResultCodeBean bean) throws Exception {
                            if (view == null) return;
                            // The ResultCodeBean is passed on as received, and checking its code
                            // is left to the view.
                            view.askRentalEnd(bean);
                            view.hideWaitDialog();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Submit failures show a toast and close the dialog, but unlike
                            // loadAddressArea they do not switch the view to the network-error
                            // state.
                            if (view == null) return;
                            view.showToast("网络异常.请稍后重试...");
                            view.hideWaitDialog();
                            throwable.printStackTrace();
                        }
                    }));
        }
    }

    @Override
    public void askUpdateRental(String json) {
        if (null != model && null != view) {
            view.showWaitDialog("请稍后...");
            // Same flow as askRental, using the update request and the askUpdateRentalEnd
            // callback.
            rxManager.register(model.askUpdateRentalData(json)
                    .subscribe(new Consumer<ResultCodeBean>() {
                        @Override
                        public void accept(ResultCodeBean bean) throws Exception {
                            if (view == null) return;
                            view.askUpdateRentalEnd(bean);
                            view.hideWaitDialog();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (view == null) return;
                            view.showToast("网络异常.请稍后重试...");
                            view.hideWaitDialog();
                            throwable.printStackTrace();
                        }
                    }));
        }
    }

    @Override
    public void getAskRental(int id) {
        if (null != model && null != view) {
            // No wait dialog is shown before this request. The success path calls hideWaitDialog
            // after the view has received the inquiry, and the error path shows only a toast.
            rxManager.register(model.getAskRental(id)
                    .subscribe(new Consumer<PropertyAskInformationBean>() {
                        @Override
                        public void accept(PropertyAskInformationBean bean) throws Exception {
                            if (view == null) return;
                            view.getAskRental(bean);
                            view.hideWaitDialog();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (view == null) return;
                            view.showToast("网络异常.请稍后重试...");
                            throwable.printStackTrace();
                        }
                    }));
        }
    }

    @Override
    public void cancelPropertyRental(int userId, int informationId) {
        if (null != model && null != view) {
            view.showWaitDialog("请稍后...");
            // informationId is passed to the model unchanged; this presenter puts no range on it.
            rxManager.register(model.cancelPropertyRental(userId, informationId)
                    .subscribe(new Consumer<ResultCodeBean>() {
                        @Override
                        public void accept(ResultCodeBean bean) throws Exception {
                            if (view == null) return;
                            // The result goes to the view before the dialog closes, the same order
                            // as in the submit calls.
                            view.cancelPropertyRentalEnd(bean);
                            view.hideWaitDialog();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (view == null) return;
                            view.showToast("网络异常.请稍后重试...");
                            view.hideWaitDialog();
                            throwable.printStackTrace();
                        }
                    }));
        }
    }
}

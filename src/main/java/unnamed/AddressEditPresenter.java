/*
 * Drives the edit-address screen, where an address is stored as one "province-city" string. init
 * splits the passed-in address into the province and city fields, registers for event bus messages
 * and starts a province load; the province and city lists come back through onEventeditAddress,
 * which picks the matching province to load its cities and chooses a default city. onSubmit joins
 * the fields and sends them as a profile update, and onUpdateResult or onUpdateFailed ends the
 * loading state. unregisterEventBus must be called when the screen goes away.
 */
package unnamed;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableArrayList;
import android.text.TextUtils;

import com.selnofen.service.response.ResponseListener;
import com.selnofen.service.response.RspUser;
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressEditPresenter {
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean provinceListVisible = new ObservableBoolean(false);
    public ObservableBoolean cityListVisible = new ObservableBoolean(false);
    public ObservableField<String> province = new ObservableField<>();
    public ObservableField<String> city = new ObservableField<>();
    public ObservableField<String> detail = new ObservableField<>();
    public ObservableArrayList<Province> provinceList = new ObservableArrayList<>();
    public ObservableArrayList<Province> cityList = new ObservableArrayList<>();
    /**
     * Address as passed in, "province-city"; read only by splitAddress.
     */
    private String address;
    private LoginModel addressApi;
    private RxActivity activity;
    /**
     * Loads province and city lists; the results arrive later as event bus messages, not as return
     * values.
     */
    private AddressLoader regionPicker;
    private TitleBarViewModel titleBar;

    public AddressEditPresenter(RxActivity activity, String address) {
        this.activity = activity;
        this.address = address;
        titleBar = new TitleBarViewModel(this.activity);
    }

    public TitleBarViewModel getTitleBar() {
        return titleBar;
    }


    /**
     * Call once after construction; addressApi and regionPicker are null until then, so onSubmit
     * and selectRegion need init to have run.
     */
    public void init() {
        initTitle();
        splitAddress();
        // Registration comes before the province load is started so the list events can reach
        // onEventeditAddress.
        registerEventBus();

        addressApi = new LoginModel(activity);
        regionPicker = new AddressLoader();
        regionPicker.loadProvinces(activity);
    }

    private void initTitle() {
        titleBar.setTitle("修改地址");
    }

    private void splitAddress() {
        // Only the first two dash-separated parts are used: "Hubei-Wuhan" sets province "Hubei"
        // and city "Wuhan"; an address with no dash leaves both fields unset.
        if (!TextUtils.isEmpty(address) && address.contains("-")) {
            String provinceStr = address.split("-")[0];
            String cityStr = address.split("-")[1];
            province.set(provinceStr);
            city.set(cityStr);
        }
    }

    public void onSubmit() {
        // Province or city is null when it was never set, for example when no address was passed in
        // and no city list loaded; that counts as empty.
        if (province.get() != null && city.get() != null
                && !TextUtils.isEmpty(province.get().trim()) && !TextUtils.isEmpty(city.get().trim())) {
            // Trimmed values are joined with "-", the same format splitAddress parses on the next
            // visit.
            String provinceName = province.get().trim();
            String cityName = city.get().trim();
            updateCity(provinceName + "-" + cityName);
        } else {
            showToast("不填写地址小D怎么把惊喜送给你呢");
        }
        // The analytics event is sent on every submit, valid or not.
        AnalyticsFacade.sendEvent(activity, "EditAdressActivity.sure", null);
    }

    private void updateCity(final String newCity) {
        // Stays true until onUpdateResult or onUpdateFailed clears it.
        loading.set(true);
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addString("city", newCity);
        // Success casts the response to RspUser; the callbacks are the only paths that leave the
        // loading state.
        addressApi.updateProfile(mRequestParams, new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                onUpdateResult((RspUser) response);
            }

            @Override
            public void onFail(Throwable e) {
                onUpdateFailed();
            }
        });
    }

    /**
     * Only turns the list on, never off, and only once provinces have loaded; an empty list leaves
     * the flag as it was.
     */
    public void updateProvinceVisibility() {
        if (!provinceList.isEmpty()) {
            provinceListVisible.set(true);
        }
    }

    public void updateCityVisibility() {
        if (!cityList.isEmpty()) {
            cityListVisible.set(true);
        }
    }


    /**
     * A single subscriber for both list events, delivered on the main thread; the tag picks the
     * branch, and an event with a null tag would throw here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventeditAddress(EventMessage<Province> event) {
        if (event != null && event.tag.equals("on_editaddress_province")) {
            onProvincesLoaded(event.list);
        }
        if (event != null && event.tag.equals("on_editaddress_city")) {
            onCitiesLoaded(event.list);
        }
    }

    private void onProvincesLoaded(List<Province> list) {
        // With a saved province, the first entry whose trimmed name equals it starts a city load
        // for that province's code; the saved value itself is not trimmed, so surrounding spaces
        // in it prevent a match.
        if (!TextUtils.isEmpty(province.get())) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getName().trim().equals(province.get())) {
                    regionPicker.loadCities(activity, list.get(i).getCode());
                    break;
                }
            }
        }
        // The list is copied in whether or not a match was found.
        provinceList.clear();
        provinceList.addAll(list);
    }

    /**
     * 设置默认city和城市选中
     */
    private void onCitiesLoaded(List<Province> list) {
        // Keeps the saved city when the new list has it, else falls back to the list's first name:
        // saved "Wuhan" against a list without it becomes the first entry. An empty list throws on
        // get(0).
        if (!TextUtils.isEmpty(city.get())) {
            boolean isExist = false;
            for (Province cityBean : list) {
                if (city.get().equals(cityBean.getName().trim())) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) city.set(list.get(0).getName().trim());
        } else {
            city.set(list.get(0).getName().trim());
        }
        cityList.clear();
        cityList.addAll(list);
    }

    /**
     * Runs on the update callback; the success path stores and returns the same "province-city"
     * string that was sent, then refreshes the cached user before finishing.
     */
    public void onUpdateResult(RspUser mRspUser) {
        loading.set(false);
        if (mRspUser != null && mRspUser.getErr_code() == 0) {
            showToast("修改成功");
            UserManager.setCity(province.get().trim() + "-" + city.get().trim());
            activity.setResult(RxActivity.RESULT_OK, new Intent().putExtra("address", UserManager.getCity()));
            submitAddress();
            activity.finish();
        } else {
            showToast("修改失败");
            activity.finish();
        }
    }

    private void submitAddress() {
        addressApi.refreshUser();
    }

    /**
     * A request failure keeps the screen open so the user can retry.
     */
    public void onUpdateFailed() {
        loading.set(false);
        showToast("修改失败");
    }


    private void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void registerEventBus() {
        EventBusHelper.registerEventBus(this);
    }

    public void unregisterEventBus() {
        EventBusHelper.unregisterEventBus(this);
    }

    /**
     * Cities for the chosen province come back as an "on_editaddress_city" event, so
     * onCitiesLoaded may replace the current city with the new list's first entry.
     */
    public void selectRegion(String provinceCode) {
        regionPicker.loadCities(activity, provinceCode);
    }


}

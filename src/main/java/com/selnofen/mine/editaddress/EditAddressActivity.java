/*
 * Lets the user edit an address by picking a province and then a city from dropdown popups. When
 * the view model inserts items into provinceList or cityList, listListener builds a fresh popup
 * for that list. When provinceListVisible or cityListVisible turns true, boolListener shows that
 * popup under its text field. Picking a province stores its trimmed name and calls selectRegion
 * with its id, while picking a city stores only its name. Dismissing a popup sets its visibility
 * flag back to false.
 */
package com.selnofen.mine.editaddress;

import android.os.Bundle;
import android.widget.PopupWindow;

import com.seltara.crhtv.R;
import com.selnofen.base.activity.StatusActivity;

import java.util.List;

import unnamed.ActivityEditAddressBinding;
import unnamed.AddressEditPresenter;
import unnamed.BaseCityAdapter;
import unnamed.CityPopupWindow;
import unnamed.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableList;
import unnamed.Province;

public class EditAddressActivity extends StatusActivity {
    private String address;
    private ActivityEditAddressBinding binding;
    private AddressEditPresenter viewModel;
    private CityPopupWindow provincePopup;
    private CityPopupWindow cityPopup;

    /**
     * Acts only when a flag becomes true. The false value set by a popup's dismiss listener also
     * arrives here and is ignored.
     */
    Observable.OnPropertyChangedCallback boolListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable dataBinding, int propertyId) {
            if (viewModel.provinceListVisible.equals(dataBinding)) {
                if (viewModel.provinceListVisible.get()) {
                    showProvincePopupAnchored();
                }
            } else if (viewModel.cityListVisible.equals(dataBinding)) {
                if (viewModel.cityListVisible.get()) {
                    showCityPopupAnchored();
                }
            }
        }
    };
    /**
     * Only onItemRangeInserted acts; the rest are empty. A change on provinceList fills the province popup,
     * and any other list fills the city popup.
     */
    ObservableList.OnListChangedCallback<ObservableList<Province>> listListener = new ObservableList.OnListChangedCallback<ObservableList<Province>>() {
        @Override
        public void onChanged(ObservableList<Province> sender) {

        }

        @Override
        public void onItemRangeChanged(ObservableList<Province> sender, int positionStart, int itemCount) {

        }

        @Override
        public void onItemRangeInserted(ObservableList<Province> sender, int positionStart, int itemCount) {
            if (sender == viewModel.provinceList) showProvincePopup(sender);
            else showCityPopup(sender);
        }

        @Override
        public void onItemRangeMoved(ObservableList<Province> sender, int fromPosition, int toPosition, int itemCount) {

        }

        @Override
        public void onItemRangeRemoved(ObservableList<Province> sender, int positionStart, int itemCount) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initBinding because AddressEditPresenter is constructed with it.
        address = getIntent().getStringExtra("address");
        initBinding();
        // Callbacks are attached before init so that any list insertions or flag changes made from
        // init are seen.
        bindListeners();
        viewModel.init();
    }

    private void bindListeners() {
        viewModel.provinceList.addOnListChangedCallback(listListener);
        viewModel.cityList.addOnListChangedCallback(listListener);
        viewModel.provinceListVisible.addOnPropertyChangedCallback(boolListener);
        viewModel.cityListVisible.addOnPropertyChangedCallback(boolListener);
    }

    private void showProvincePopup(final List<Province> provinces) {
        // Each insertion builds a new popup that replaces the previous one, along with its pick
        // and dismiss listeners.
        provincePopup = new CityPopupWindow(this);
        provincePopup.setCities(provinces, 0);
        provincePopup.setOnItemPickedListener(new BaseCityAdapter.OnItemPickedListener() {
            @Override
            public void onItemPicked(int position) {
                // provinces is the observable list passed from onItemRangeInserted, so position
                // indexes its contents as they are at pick time, not when the popup was built.
                viewModel.province.set(provinces.get(position).getName().trim());
                viewModel.selectRegion(provinces.get(position).getId());
            }
        });
        provincePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resetting the flag lets the view model raise it again later to reopen the
                // province list.
                viewModel.provinceListVisible.set(false);
            }
        });
    }

    private void showCityPopup(final List<Province> cities) {
        cityPopup = new CityPopupWindow(this);
        cityPopup.setCities(cities, 0);
        cityPopup.setOnItemPickedListener(new BaseCityAdapter.OnItemPickedListener() {
            @Override
            public void onItemPicked(int position) {
                // Unlike a province pick, a city pick starts no further region lookup.
                viewModel.city.set(cities.get(position).getName().trim());
            }
        });
        cityPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewModel.cityListVisible.set(false);
            }
        });
    }

    private void showProvincePopupAnchored() {
        // Requires showProvincePopup to have run, since provincePopup is assigned only there. The
        // popup takes the text field's current width so the dropdown lines up beneath it.
        provincePopup.setWidth(binding.provinceText.getWidth());
        provincePopup.showAsDropDown(binding.provinceText);
    }

    private void showCityPopupAnchored() {
        // Same as the province case, but anchored under areaText, the field that holds the city
        // choice.
        cityPopup.setWidth(binding.areaText.getWidth());
        cityPopup.showAsDropDown(binding.areaText);
    }

    private void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_address);
        viewModel = new AddressEditPresenter(this, address);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter from the event bus when the screen is destroyed.
        viewModel.unregisterEventBus();
    }
}

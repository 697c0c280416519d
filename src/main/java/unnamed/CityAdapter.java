/*
 * Concrete adapter for the city popup; all behaviour comes from BaseCityAdapter.
 */
package unnamed;

import android.content.Context;

public class CityAdapter extends BaseCityAdapter<String> {

    public CityAdapter(Context context) {
        super(context);
    }
}

/*
 * Holds a view inside a ViewWrapper, either built here or supplied.
 */
package unnamed;

import android.view.View;

public class ViewHolder {

  private ViewWrapper wrapper;

  public ViewHolder(View view){
    this(new ViewWrapper(view));
  }

  public ViewHolder(ViewWrapper wrapper){
    this.wrapper = wrapper;
  }

}

/*
 * Inflates layouts, or sets an activity's content view, and gets a ViewDataBinding for the
 * resulting root views from a DataBinderMapper. When inflation attaches the views to a parent, the
 * parent's child count is taken before and after, so only the newly added roots are bound.
 * Otherwise the single view returned by the inflater is bound. The shorter overloads pass
 * sDefaultFactory as the component.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
   private static DataBinderMapper sBinder = new DataBinderMapper();
   /**
    * This field is never reassigned in this class, so the overloads that use it always pass a null
    * component.
    */
   private static DataBindingComponent sDefaultFactory = null;

   public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, layoutId, parent, attachToParent, sDefaultFactory);
   }

   public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
      boolean useChildren;
      // New children are counted only when they are actually added to a non-null parent.
      if (parent != null && attachToParent) {
         useChildren = true;
      } else {
         useChildren = false;
      }

      int startChildren;
      if (useChildren) {
         // The child count before inflation, for example 3, marks where the new roots begin.
         startChildren = parent.getChildCount();
      } else {
         startChildren = 0;
      }

      View view = inflater.inflate(layoutId, parent, attachToParent);
      T binding;
      if (useChildren) {
         binding = bindChildren(component, parent, startChildren, layoutId);
      } else {
         // When the views are not attached, the inflater returns the layout's root itself, and
         // that root is bound directly.
         binding = bindView(component, view, layoutId);
      }

      return binding;
   }

   /**
    * The cast is unchecked, so asking for the wrong binding type fails with a ClassCastException
    * where the result is assigned.
    */
   static <T extends ViewDataBinding> T bindViews(DataBindingComponent component, View[] roots, int layoutId) {
      return (T) sBinder.getDataBinder(component, roots, layoutId);
   }

   static <T extends ViewDataBinding> T bindView(DataBindingComponent component, View root, int layoutId) {
      return (T) sBinder.getDataBinder(component, root, layoutId);
   }

   public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
      return bindActivityWith(activity, layoutId, sDefaultFactory);
   }

   public static <T extends ViewDataBinding> T bindActivity(Activity activity, int layoutId) {
      return bindActivityWith(activity, layoutId, sDefaultFactory);
   }

   public static <T extends ViewDataBinding> T bindActivityWith(Activity activity, int layoutId, DataBindingComponent component) {
      activity.setContentView(layoutId);
      // setContentView replaces the content frame's children, so binding starts at index 0.
      return bindChildren(component, (ViewGroup)activity.getWindow().getDecorView().findViewById(android.R.id.content), 0, layoutId);
   }

   private static <T extends ViewDataBinding> T bindChildren(DataBindingComponent component, ViewGroup parent, int startChildren, int layoutId) {
      int endChildren = parent.getChildCount();
      int childrenAdded = endChildren - startChildren;
      ViewDataBinding binding;
      // Example: 3 children before and 5 after give childrenAdded 2, so children 3 and 4 go to
      // bindViews. Exactly one new child is bound alone as the last child.
      if (childrenAdded == 1) {
         binding = bindView(component, parent.getChildAt(endChildren - 1), layoutId);
      } else {
         // If nothing was added, an empty array is passed on.
         View[] children = new View[childrenAdded];

         for(int index = 0; index < childrenAdded; ++index) {
            children[index] = parent.getChildAt(index + startChildren);
         }

         binding = bindViews(component, children, layoutId);
      }

      return (T) binding;
   }
}

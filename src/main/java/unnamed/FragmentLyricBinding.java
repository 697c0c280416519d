/*
 * Feeds a LrcView from a LyricLoader: the loader's statusMessage becomes the view's label,
 * lyricContent its lyrics and progress its position, each through a BindingAdapters call. Three
 * observed slots link the loader's fields back here, 0 for statusMessage, 1 for lyricContent and 2
 * for progress, and each change sets only its own dirty bit, so executeBindings re-reads and
 * pushes just that value. setModel sets bit 8 and invalidateAll bit 16, and either forces all
 * three values to be re-read and re-applied. Flags are copied and cleared under the lock before
 * any read, so a change during a pass is left for a later pass.
 */
package unnamed;

import android.databinding.ObservableInt;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentLyricBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final com.selnofen.customview.lrcview.LrcView lrcView;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private LyricLoader model;
    /**
     * Bits: 1 statusMessage, 2 lyricContent, 4 progress, 8 model replaced, 16 full refresh; -1
     * keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;


    public FragmentLyricBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 matches the three observed slots, 0 to 2, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3);
        // Two slots: root 0 and the LrcView 1; none come from an id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.lrcView = (com.selnofen.customview.lrcview.LrcView) bindings[1];
        this.lrcView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Bit 8 is part of every mask in executeBindings, so replacing the loader re-reads and
     * re-applies all three values from it.
     */
    public void setModel(LyricLoader model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 carries statusMessage and slot 1 lyricContent, as registered in executeBindings,
        // whatever the handler names say; an unknown slot causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeModelName((MutableValue<java.lang.String>) object, fieldId);
            case 1:
                return onChangeModelTitle((MutableValue<java.lang.String>) object, fieldId);
            case 2:
                return onChangeModelPosition((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelName(MutableValue<java.lang.String> modelName, int fieldId) {
        // Only fieldId 0 sets bit 1 and returns true; any other id leaves the flags alone.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeModelTitle(MutableValue<java.lang.String> modelTitle, int fieldId) {
        // Same rule, setting bit 2 for the lyricContent slot.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeModelPosition(ObservableInt modelPosition, int fieldId) {
        // Same rule, setting bit 4 for the progress slot.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableValue<java.lang.String> modelName = null;
        int modelPositionGet = 0;
        MutableValue<java.lang.String> modelTitle = null;
        java.lang.String modelNameGet = null;
        java.lang.String modelTitleGet = null;
        LyricLoader model = this.model;
        ObservableInt modelPosition = null;

        // 0x1f covers all five bits; with none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bits 1, 8 and 16: statusMessage changed, model replaced or full refresh.
            if ((dirtyFlags & 0x19L) != 0) {

                if (model != null) {
                    // read Model.statusMessage
                    modelName = model.statusMessage;
                }
                // Runs even when the field is null, so slot 0 always follows the current loader's
                // statusMessage.
                updateRegistration(0, modelName);


                if (modelName != null) {
                    // read Model.statusMessage.get()
                    modelNameGet = modelName.get();
                }
            }
            // 0x1a is bits 2, 8 and 16; slot 1 is re-registered the same way for lyricContent.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (model != null) {
                    // read Model.lyricContent
                    modelTitle = model.lyricContent;
                }
                updateRegistration(1, modelTitle);


                if (modelTitle != null) {
                    // read Model.lyricContent.get()
                    modelTitleGet = modelTitle.get();
                }
            }
            // 0x1c is bits 4, 8 and 16; with a null model or field the progress stays 0.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (model != null) {
                    // read Model.progress
                    modelPosition = model.progress;
                }
                updateRegistration(2, modelPosition);


                if (modelPosition != null) {
                    // read Model.progress.get()
                    modelPositionGet = modelPosition.get();
                }
            }
        }
        // Example: a progress change alone leaves flags 4; 4 & 0x1a and 4 & 0x19 are 0, only 4 &
        // 0x1c is non-zero, so only setLrcProgress runs. On a full refresh the adapters run in the
        // order lyrics, progress, label.
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingAdapters.setLrcLyrics(this.lrcView, modelTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdapters.setLrcProgress(this.lrcView, modelPositionGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            BindingAdapters.setLrcLabel(this.lrcView, modelNameGet);
        }
    }

    public static FragmentLyricBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a null or different tag.
        if (!"layout/fragment_lyric_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLyricBinding(bindingComponent, view);
    }
}

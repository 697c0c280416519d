package android.databinding;

/** What the data-binding compiler would generate: the component type the runtime passes on. */
public interface DataBindingComponent {
}

package unnamed;

/** The component the bindings are handed (no binding adapters need instances). */
public interface DataBindingComponent extends android.databinding.DataBindingComponent {
}

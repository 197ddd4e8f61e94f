package androidx.databinding;

/**
 * What the data binding compiler generates into every app: the binding adapters' component. This
 * app has no instance binding adapters, so the interface is empty.
 */
public interface DataBindingComponent {
}

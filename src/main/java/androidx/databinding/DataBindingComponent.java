package androidx.databinding;

/**
 * The app's binding component: no instance binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}

package accountpicker;

/**
 * getViewModelTag returns the key string for an owner; implementations supply createViewModel.
 */
public interface ViewModelHolder<VM extends BaseViewModel2> {

    VM createViewModel();
    String getViewModelTag(Object owner);
}

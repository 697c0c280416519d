package unnamed;

// Lifecycle hooks; subclasses override the ones they need.
public abstract class BasePresenter {

    /**
     * All three hooks have empty bodies, so calling them does nothing unless a subclass overrides
     * them.
     */
    public  void onShow(){

    }

    public  void onHide(){

    }

    public  void onDestroy() { }
}

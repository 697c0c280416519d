package unnamed;

// Lifecycle hooks; subclasses override the ones they need.
public abstract class BasePresenter {

    /**
     * All the hooks have empty bodies, so calling them does nothing unless a subclass overrides
     * them.
     */
    public  void onStart(){

    }

    public void onResume() { }

    public void onPause() { }

    public  void onStop(){

    }

    public  void onDestroy() { }
}

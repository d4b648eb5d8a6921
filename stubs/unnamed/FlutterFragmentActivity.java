/*
 * The activity itself makes the engine in onCreate and always destroys it in onDestroy, whereas in
 * Flutter the FlutterFragment makes and configures the engine and spares one that came from the
 * host.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for Flutter's FlutterFragmentActivity. onCreate creates the engine, hands it to configureFlutterEngine before
 * the subclass goes on, and onDestroy hands it to cleanUpFlutterEngine and destroys it. Permission and activity results
 * go on to the listeners that plugins added to the engine.
 */
public abstract class FlutterFragmentActivity extends Activity {
    public FlutterFragment flutterFragment;
    public FlutterEngine engine;
    private final FragmentRegistry fragments = new FragmentRegistry(this);
    private final ModelStore viewModels = new ModelStore();

    public void configureFlutterEngine(FlutterEngine engine) {
    }

    public void cleanUpFlutterEngine(FlutterEngine engine) {
    }

    public FragmentRegistry getSupportFragmentManager() {
        return fragments;
    }

    public ModelStore getViewModelStore() {
        return viewModels;
    }

    public ModelFactory getDefaultViewModelProviderFactory() {
        return new ModelFactory();
    }

    public ModelExtras getDefaultViewModelCreationExtras() {
        return new ModelExtras();
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.stateSaved = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        fragments.stateSaved = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterFragment = new FlutterFragment();
        engine = new FlutterEngine(this);
        engine.activity = this;
        configureFlutterEngine(engine);
    }

    @Override
    protected void onDestroy() {
        cleanUpFlutterEngine(engine);
        engine.destroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (PermissionResultListener listener : engine.permissionListeners) {
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityResultHandler listener : engine.activityResultListeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }
}

package dji.v5.ux.core.communication;

/**
 * Manages global preferences.
 */
public final class GlobalPreferencesManager {
    private static GlobalPreferencesInterface instance = null;

    private GlobalPreferencesManager() {

    }

    /**
     * Get the instance of the GlobalPreferencesInterface
     *
     * @return Instance of the GlobalPreferencesInterface
     */
    public static GlobalPreferencesInterface getInstance() {
        synchronized (GlobalPreferencesManager.class) {
            // Null until initialize has been called.
            return instance;
        }
    }

    /**
     * Initialize the GlobalPreferencesManager with the given {@link GlobalPreferencesInterface}
     *
     * @param preferencesManager The preference manager to use for global preference values
     */
    public static void initialize(GlobalPreferencesInterface preferencesManager) {
        // Each call replaces the previous instance, and getInstance returns whichever was set
        // last.
        instance = preferencesManager;
    }
}

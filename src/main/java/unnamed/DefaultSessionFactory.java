package unnamed;

import android.content.Intent;

/** The car app's session: its one screen is the briefing. */
public final class DefaultSessionFactory extends SessionFactory {
    @Override
    public CarScreen onCreateScreen(Intent intent) {
        return new BriefingScreen(getCarContext());
    }
}

/*
 * The start command (README): runs the app under Robolectric against the stub server, from the
 * launcher activity on, as a user would start it. -Dactions="..." acts on the screens it reaches
 * (see AppDriver.run); after each action it prints the text on the screen and saves a picture in
 * target/screens/.
 */
package nl.zaldanex.wowapp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            System.out.println("Stub server at " + app.server.baseUrl());
            app.launch();
            show(app, 0, "start");
            String actions = System.getProperty("actions", "").trim();
            int step = 1;
            for (String action : actions.isEmpty() ? new String[0] : actions.split(";")) {
                app.run(action);
                show(app, step++, action.trim());
            }
        }
    }

    private static void show(AppDriver app, int step, String action) throws Exception {
        File picture = app.screenshot(new File("target/screens", String.format("%02d-%s.png", step,
                app.current().getClass().getSimpleName())));
        System.out.println("\n>>> " + action + "\n" + app.screenText() + "(picture: " + picture + ")");
    }
}

// The start command's runner (mvn test -Pstart): starts the stand-in rider server from seed.json and
// the app's launcher, LoginActivity, pointed at it; prints the screen's texts and writes target/login.png.
package rider;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.waimai.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        RiderServer server = new RiderServer(new InputStreamReader(
                StartApp.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8));
        String url = server.start(0);
        System.setProperty("rider.base.url", url);
        System.out.println("rider server: " + url);
        try {
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            System.out.println("screen: " + activity.getClass().getSimpleName());
            print(root);

            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(System.getProperty("build.dir", "target"), "login.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** Prints the text of every shown TextView (an empty EditText: its hint, in brackets). */
    private static void print(View v) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof EditText) {
            EditText e = (EditText) v;
            System.out.println("  [input] " + (e.length() > 0 ? e.getText() : "[" + e.getHint() + "]"));
        } else if (v instanceof TextView && ((TextView) v).length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}

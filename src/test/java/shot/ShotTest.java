package shot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.home.MainActivity;
import com.qn.millennium.home.HomeSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShotTest {
    static void save(Activity a, String name) throws Exception {
        TestSupport.idle();
        View v = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }

    @Test
    public void shots() throws Exception {
        BackendServer backend = TestSupport.startBackend();
        HomeSession.logIn(backend, "13800000011", 1, "Li Lei");
        MainActivity main = HomeSession.openMain();
        HomeSession.layout(main);
        save(main, "main");
        backend.stop();
    }
}

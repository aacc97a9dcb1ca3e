/*
 * Robolectric tests of app startup, each with a fresh backend from TestSupport. startApp launches
 * whichever activity the manifest's launch intent names and follows it to MainActivity;
 * MainActivityTest reuses it. The first test waits for the home banner's first image, then draws
 * the window into a PNG. The second test checks that a notification extra passed to the splash
 * starts the order detail above MainActivity and finishes the splash.
 */
package com.lanvalor.ntocc_ctms_shipperLT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanvalor.ntocc_ctms_shipperLT.order.orderDetail.OrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/**
 * 启动：从清单的启动页进入主页，首页显示后截图保存到 target/app-start.png
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Before
    public void setUp() throws Exception {
        // TestSupport also clears the token and the shared headers and parameters, so no login
        // carries over between tests.
        TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    /** 从清单的启动页启动，进入主页并显示首页；可作为 README 的启动命令单独运行 */
    public static MainActivity startApp() throws Exception {
        // 像新进程一样启动：主页的定位客户端是静态的，上一个测试的已不再回调
        Field client = MainActivity.class.getDeclaredField("mLocationClient");
        client.setAccessible(true);
        // The field is static, so set takes a null target object; setAccessible allows the write
        // whatever the field's access modifier.
        client.set(null, null);
        Context context = RuntimeEnvironment.getApplication();
        // The launcher class is not named in the code, so the test follows any change of launcher
        // in the manifest.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the activity through create, start and resume, so the splash has started its
        // next activity by the time it returns.
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        MainActivity main = follow(splash, MainActivity.class);
        // 启动时的权限申请不算页面跳转
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** 打开上一页启动的下一页 */
    public static <T extends Activity> T follow(Activity from, Class<T> next) {
        // Takes the most recently started intent off the list, and later calls return earlier
        // ones. The assertion below fails if a different page was opened.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    /** 点击前先处理完主线程消息（ButterKnife 的防连点在消息里恢复） */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    @Test
    public void launcherHandsOverToMainScreenWithHomeTab() throws Exception {
        MainActivity main = startApp();
        // The banner's first child is used as the page container. The wait needs at least one page
        // whose ivPost image has a drawable, meaning the image has loaded.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0);
        TestSupport.waitFor(() -> pager.getChildCount() > 0
                && ((ImageView) pager.getChildAt(0).findViewById(R.id.ivPost)).getDrawable() != null);
        View decor = main.getWindow().getDecorView();
        // Drawing real pixels relies on the class's native graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the stream cannot be opened if the
        // target folder does not exist.
        File file = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Shown: " + main.getClass().getName() + ", screenshot " + file.getAbsolutePath());
        assertTrue(file.length() > 0);
    }

    @Test
    public void openedPushOpensItsOrderAfterMainScreen() {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("notificationExtras", "{\"isSystem\":\"0\",\"type\":\"2005\",\"params\":\"O1001\"}");
        Activity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        // 最后打开的先取出：订单详情在主页之上
        Intent order = shadowOf(splash).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("O1001", order.getStringExtra("code"));
        // With the order intent taken, the next one is MainActivity, which was started earlier and
        // so sits below the order page.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}

/*
 * Robolectric tests that check the packaged app against the generated R class. They confirm that
 * the manifest's label, icons and theme reach the application info, and that each R field names a
 * resource in this package. They also check that the splash theme resolves its attributes and that
 * the dev server host and port are correct. Each test reads from one Resources taken from the
 * Robolectric application.
 */
package com.syrifen.fc3dfield;

import static android.R.attr.*;
import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Resources res = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void startsWithTheManifestsLabelIconsAndTheme() {
    var info = RuntimeEnvironment.getApplication().getApplicationInfo();
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.mipmap.ic_launcher_round, info.roundIconRes);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void everyFieldOfRNamesItsResourceAndEveryFileLoads() throws Exception {
    for (var type : R.class.getDeclaredClasses()) {
      for (var f : type.getFields()) {
        int id = f.getInt(null);
        // Style fields use underscores where resource names keep dots, so Theme_App_SplashScreen
        // must resolve as Theme.App.SplashScreen.
        String name = type == R.style.class ? f.getName().replace('_', '.') : f.getName();
        assertEquals("com.syrifen.fc3dfield:" + type.getSimpleName() + "/" + name, res.getResourceName(id));
        // Opening raw files and drawables shows that the files parse, beyond the ids merely
        // existing.
        if (type == R.raw.class) res.openRawResource(id).close();
        if (type == R.drawable.class || type == R.mipmap.class) res.getDrawable(id, null);
      }
    }
  }

  @Test
  public void splashThemeSetsItsBackgroundAndLogoOnAppTheme() {
    var theme = res.newTheme();
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    var a = theme.obtainStyledAttributes(new int[] {windowBackground, editTextBackground, colorPrimary, windowSplashScreenAnimatedIcon});
    int[] want = {R.color.splashscreen_background, R.drawable.rn_edit_text_material, R.color.colorPrimary, R.drawable.splashscreen_logo};
    // Index i of the attribute array pairs with want[i]; an unset attribute yields 0, which
    // matches no real resource id.
    for (int i = 0; i < want.length; i++) assertEquals(want[i], a.getResourceId(i, 0));
  }

  @Test
  public void devServerIsThisMachine() {
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
  }
}

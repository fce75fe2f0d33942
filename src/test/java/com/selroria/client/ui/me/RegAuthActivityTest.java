/*
 * Tests the certification form opened from the My tab. It checks that missing fields are refused
 * with toasts, that two pictures can be taken with the camera, that a gallery pick without a file
 * path is refused, and that the form submits once type and area are chosen. takePicture drives the
 * camera flow: it reads RegAuthActivity.tempFile, writes a small PNG there, and can clear that
 * static before delivering the result. The submitted data is checked on the server, down to the
 * uploaded picture's pixel, and reopening the form must show the saved area and pictures.
 */
package com.selroria.client.ui.me;

import static com.selroria.client.TestSupport.click;
import static com.selroria.client.TestSupport.lastToast;
import static com.selroria.client.TestSupport.server;
import static com.selroria.client.TestSupport.text;
import static com.selroria.client.TestSupport.waitNetwork;
import static com.selroria.client.ui.MyFragmentTest.loginFreshClient;
import static com.selroria.client.ui.MyFragmentTest.next;
import static com.selroria.client.ui.MyFragmentTest.openMyTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selroria.client.TestSupport;
import com.selroria.client.R;
import com.selroria.client.ui.MainActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import me.shaohui.bottomdialog.BottomDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RegAuthActivityTest {
    @Rule
    public final TestSupport.Settle settle = new TestSupport.Settle();

    /** Clicks the row of the bottom dialog the screen shows now. */
    private static void clickInBottomDialog(RegAuthActivity activity, int id) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The newest fragment is taken as the dialog on screen, and the assert confirms it is a
        // BottomDialog before one of its rows is clicked.
        Fragment dialog = fragments.get(fragments.size() - 1);
        assertTrue(dialog instanceof BottomDialog);
        click(dialog.getView().findViewById(id));
    }

    /**
     * Takes a picture for the section: the camera writes the file the screen named and returns OK, to a
     * process that was restarted meanwhile (its statics emptied) when processRestarted.
     */
    private static void takePicture(RegAuthActivity activity, int addSlot, int rgb, boolean processRestarted)
            throws Exception {
        click(activity, addSlot);
        clickInBottomDialog(activity, R.id.rl_camera);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // tempFile is the path the screen set when it started the camera, and the image must be
        // written there before the result is delivered.
        File file = RegAuthActivity.tempFile;
        file.getParentFile().mkdirs();
        // The image is 40 by 30, and its top-left pixel carries the given colour so each uploaded
        // picture can be recognised later.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, rgb);
        ImageIO.write(image, "png", file);
        // Clearing the static before the result arrives stands for the process restart, so the
        // screen has to find its picture without tempFile.
        if (processRestarted) {
            RegAuthActivity.tempFile = null;
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitNetwork();
    }

    /**
     * Walks depth first from root and adds root and every descendant that is an instance of type
     * to found, then returns found.
     */
    private static List<View> views(View root, Class<?> type, List<View> found) {
        if (type.isInstance(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /** Picks the rows of the area picker's three lists, then 确定. */
    private static void pickArea(int... rows) {
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        // The picker's ListViews, in layout order, are taken as its successive levels, one per
        // entry of rows.
        List<View> lists = views(root, ListView.class, new ArrayList<View>());
        for (int level = 0; level < rows.length; level++) {
            ListView list = (ListView) lists.get(level);
            // Each row's view is built through the adapter and passed to performItemClick, with
            // the row index as both position and id.
            list.performItemClick(list.getAdapter().getView(rows[level], null, list), rows[level], rows[level]);
        }
        // Every TextView whose text equals the confirm label is clicked, which closes the picker
        // with the chosen rows.
        views(root, TextView.class, new ArrayList<View>()).stream()
                .filter(v -> "确定".contentEquals(((TextView) v).getText())).forEach(v -> click(v));
    }

    @Test
    public void certificationWithTypeAreaAndTwoPicturesIsUnderReviewAndAMissingFieldToasts() throws Exception {
        JSONObject client = loginFreshClient("0.00");
        MainActivity main = openMyTab();
        assertEquals("未认证", text(main, R.id.tv_auth));
        click(main, R.id.tv_auth);
        RegAuthActivity reg = next(main, RegAuthActivity.class);
        assertEquals(client.getString("name"), text(reg, R.id.edt_name));

        // With the checkbox ticked and no pictures yet, submitting is refused with the
        // incomplete-data toast.
        click(reg, R.id.cb_vali);
        click(reg, R.id.tv_submit);
        assertEquals("请上传完整资料", lastToast());

        takePicture(reg, R.id.rl_f0_picture5, 0xff0000, false);
        // The second picture arrives after tempFile was cleared, and its slot still fills:
        // picture1 becomes visible and the add slot picture5 is hidden.
        takePicture(reg, R.id.rl_f1_picture5, 0x00ff00, true);
        assertEquals(View.VISIBLE, reg.findViewById(R.id.rl_f1_picture1).getVisibility());
        assertEquals(View.GONE, reg.findViewById(R.id.rl_f1_picture5).getVisibility());
        click(reg, R.id.tv_submit);
        // With pictures present but no type chosen, the submit asks for a type.
        assertEquals("请选择类型", lastToast());

        // a gallery pick the media store gives no file path for uploads nothing
        click(reg, R.id.rl_f2_picture5);
        clickInBottomDialog(reg, R.id.rl_gallery);
        ShadowActivity.IntentForResult gallery = shadowOf(reg).getNextStartedActivityForResult();
        // The result is a content Uri that gives no file path. The screen shows a toast, uploads
        // nothing, and leaves the add slot visible.
        shadowOf(reg).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        waitNetwork();
        assertEquals("无法读取该图片", lastToast());
        assertEquals(View.VISIBLE, reg.findViewById(R.id.rl_f2_picture5).getVisibility());

        click(reg, R.id.tv_type);
        // rl_two picks the second type, which also changes the licence label in tv_var.
        clickInBottomDialog(reg, R.id.rl_two);
        assertEquals("诊所", text(reg, R.id.tv_type));
        assertEquals("医疗机构执业许可证", text(reg, R.id.tv_var));
        click(reg, R.id.tv_zone);
        // Rows 1, 0 and 1 of the three lists give the area text checked next and the county_id
        // 430105 that is later checked on the server.
        pickArea(1, 0, 1);
        assertEquals("湖南省长沙市开福区", text(reg, R.id.tv_zone));
        click(reg, R.id.tv_submit);
        assertEquals("提交成功，请等待后台审核", lastToast());
        assertTrue(reg.isFinishing());

        // The submit sets auth_status 1 on the client row and stores type, county and two
        // comma-separated picture paths in client_auths.
        assertEquals(1, client.getIntValue("auth_status"));
        JSONObject auth = server().find("client_auths", "client_id", client.get("id"));
        assertEquals("诊所", auth.getString("type"));
        assertEquals(430105, auth.getIntValue("county_id"));
        String[] pics = auth.getString("qualification_pics").split(",");
        assertEquals(2, pics.length);
        // the pictures are served back on the image host
        BufferedImage first = ImageIO.read(new java.net.URL("http://image.pharmacy-portal.example/" + pics[0]));
        assertEquals(0xff0000, first.getRGB(0, 0) & 0xffffff);

        // Reopening the form shows the saved area and the first picture slot already filled.
        click(main, R.id.tv_auth);
        RegAuthActivity again = next(main, RegAuthActivity.class);
        assertEquals("湖南省长沙市开福区", text(again, R.id.tv_zone));
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_f0_picture1).getVisibility());
    }
}

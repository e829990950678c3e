/*
 * Drives the key and lock screens and services against StubServers and the lock SDK's scripted
 * devices. It checks both what the screens show and what the server state records. setUp turns
 * Bluetooth on, grants location and storage permissions and logs a user in before each test. Every
 * activity opened through open is kept in opened and torn down in tearDown. Helpers wait for a
 * list to reach a row count and lay it out, read texts by view id, test the latest showing dialog
 * and look up server rows by id, so assertions can compare screen content with stored data.
 */
package com.norvavex.smallpushpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.intelspace.library.module.Device;

import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.event.EventMessage;
import com.norvavex.smallpushpin.lekai.OperationBean;
import com.norvavex.smallpushpin.lekai.OperationService;
import com.norvavex.smallpushpin.lekai.OperationService1;
import com.norvavex.smallpushpin.main.AllSchoolActivity;
import com.norvavex.smallpushpin.mine.binddevice.BindDeviceActivity;
import com.norvavex.smallpushpin.mine.binddevice.NearbyDeviceActivity;
import com.norvavex.smallpushpin.mine.key.MyKeyActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServers;

/** Keys and locks against the app server stand-in and the lock SDK stand-in (stubs/lib/locks.json). */
@RunWith(RobolectricTestRunner.class)
public class KeysTest {

    /** Records the app's EventBus messages. */
    public static class Events {
        /**
         * Filled on the posting thread in delivery order; tests read it after idling the main
         * looper.
         */
        public final List<EventMessage> got = new ArrayList<>();

        /**
         * EventBus finds subscribers by reflection, so the class and this method are public.
         */
        @Subscribe
        public void on(EventMessage message) {
            got.add(message);
        }
    }

    /**
     * Controllers in the order they were opened; tearDown pauses, stops and destroys each, so no
     * screen stays resumed into the next test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // Each test starts with Bluetooth on and location and storage granted; the last test turns
        // Bluetooth off itself with a broadcast.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Logs in the user whose keys, devices and building the assertions expect; one test logs a
        // different user in over this one.
        TestSupport.login("13800000001");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup brings the screen to resumed, so its first server requests are already under way
        // when it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Row i of a list once the list holds n rows, laid out. */
    private static View row(RecyclerView list, int n, int i) {
        // The wait is for exactly n items, so a list still showing an older row count does not
        // satisfy it.
        TestSupport.await(() -> list.getAdapter().getItemCount() == n);
        // A fixed 1080 by 5000 frame gives every row these tests read a view holder;
        // findViewHolderForAdapterPosition returns null for a row outside the laid-out area, and
        // itemView would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Looks only at the most recent dialog, which must still be showing and contain the view id;
     * older dialogs are ignored.
     */
    private static boolean dialogWith(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null;
    }

    private static JSONObject byId(String collection, Object id) throws Exception {
        // Each call parses a fresh StubServers.state() snapshot, so it sees the writes the screens
        // have made so far; ids are compared as strings, so a numeric id and its string form find
        // the same row.
        JSONArray rows = new JSONObject(StubServers.state()).getJSONArray(collection);
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getString("id").equals(String.valueOf(id))) {
                return rows.getJSONObject(i);
            }
        }
        // A missing row fails the test, with the collection and id in the message.
        throw new AssertionError(collection + " " + id);
    }

    private MyKeyActivity myKeys() {
        MyKeyActivity keys = open(MyKeyActivity.class, null);
        // Returns only once the key list holds its 2 rows from the server.
        row(keys.findViewById(R.id.rv_mykey), 2, 0);
        return keys;
    }

    @Test
    public void myKeysListTheUsersKeysAndGiveAPassword() throws Exception {
        RecyclerView list = myKeys().findViewById(R.id.rv_mykey);
        View gate = row(list, 2, 0);
        assertEquals("1号楼大门", text(gate, R.id.tv_key_name_show));
        assertEquals("永久有效", text(gate, R.id.tv_validity_date_show));
        assertEquals("2025.09.01-2029.06.30", text(row(list, 2, 1), R.id.tv_validity_date_show));

        gate.findViewById(R.id.btn_key).performClick();
        TestSupport.await(() -> dialogWith(R.id.tv_number));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.tv_number).matches("\\d{6}"));
        assertEquals("今日还可以再领取2个密码", text(dialog.getWindow().getDecorView(), R.id.tv_describe));
        // Read from server state rather than from the screen, to show that the password request
        // reached StubServers.
        assertEquals(1, byId("keys", 1).getInt("passwordsUsed"));
    }

    @Test
    public void offlineMyKeysShowTheCachedListWithoutPasswords() {
        // The first, online visit fills the local cache that the offline visit below reads.
        myKeys();
        ConnectivityManager connectivity = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the second screen run offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        MyKeyActivity offline = open(MyKeyActivity.class, null);
        View gate = row(offline.findViewById(R.id.rv_mykey), 2, 0);
        assertEquals("1号楼大门", text(gate, R.id.tv_key_name_show));
        // Rows rebuilt from the cache keep their names but hide the password button.
        assertEquals(View.GONE, gate.findViewById(R.id.btn_key).getVisibility());
    }

    @Test
    public void deviceListShowsTheBuildingsDevicesAndSearchNarrowsIt() {
        BindDeviceActivity devices = open(BindDeviceActivity.class, null);
        RecyclerView list = devices.findViewById(R.id.rv_binddevice);
        assertEquals("1号楼大门", text(row(list, 4, 0), R.id.tv_key_name_show));
        assertEquals("暂无", text(row(list, 4, 2), R.id.tv_mac_show));

        ((TextView) devices.findViewById(R.id.et_search_device)).setText("305");
        View room = row(list, 1, 0);
        assertEquals("1号楼305室", text(room, R.id.tv_key_name_show));
        assertEquals("C1A2B3C4D502", text(room, R.id.tv_mac_show));
    }

    @Test
    public void comingBackToTheDeviceListAndClearingTheSearchShowsTheFirstPageOnce() {
        TestSupport.login("13800000002");
        AllSchoolActivity choice = open(AllSchoolActivity.class, null);
        RecyclerView schools = choice.findViewById(R.id.rv_allschool);
        TestSupport.await(() -> schools.getAdapter().getItemCount() == 2);
        // Makes this school the user's building; with 11 devices the list shows a first page of 10
        // and gets the 11th on load-more.
        schools.getChildAt(0).performClick(); // 西区3号学生公寓, 11 devices
        BindDeviceActivity devices = open(BindDeviceActivity.class, null);
        RecyclerView list = devices.findViewById(R.id.rv_binddevice);
        row(list, 10, 0);
        TextView search = devices.findViewById(R.id.et_search_device);
        // Counts the text watchers now so the check below can show that resuming the screen adds
        // none.
        int watchers = shadowOf(search).getWatchers().size();
        // A pause and resume of the last opened controller is what returning from another screen
        // does to it.
        opened.get(opened.size() - 1).pause().resume(); // back from the nearby-device screen
        assertEquals(watchers, shadowOf(search).getWatchers().size());

        ((SmartRefreshLayout) devices.findViewById(R.id.refreshLayout)).autoLoadMore();
        row(list, 11, 10);
        search.setText("");
        // Clearing the search must reload the first page just once, so the count drops from 11 to
        // 10 instead of gaining rows.
        TestSupport.await(() -> list.getAdapter().getItemCount() != 11);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void unbindingIsRefusedForADeviceWithKeysAndDoneForOneWithout() throws Exception {
        BindDeviceActivity devices = open(BindDeviceActivity.class, null);
        RecyclerView list = devices.findViewById(R.id.rv_binddevice);
        // The device in row 0 still has keys, so only a notice with a cancel button comes up, with
        // no confirm.
        row(list, 4, 0).findViewById(R.id.iv_bind).performClick();
        TestSupport.await(() -> dialogWith(R.id.rl_cancel));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.rl_confirm) == null);
        ShadowDialog.getLatestDialog().dismiss();

        row(list, 4, 3).findViewById(R.id.iv_bind).performClick();
        TestSupport.await(() -> dialogWith(R.id.rl_confirm));
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_confirm).performClick();
        TestSupport.await(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        // Device 101, refused above, must keep status 2, while the device unbound from row 3
        // leaves device 104 at status 1.
        assertEquals(2, byId("devices", 101).getInt("status"));
        assertEquals(1, byId("devices", 104).getInt("status"));
    }

    @Test
    public void nearbyScanListsTheLocksInRangeAndBindsOne() throws Exception {
        // The service is created by hand and its binder registered with the shadow application, so
        // the screen's bindService connects to this instance.
        ServiceController<OperationService> service = Robolectric.buildService(OperationService.class).create();
        shadowOf(MyApplication.getInstance()).setComponentNameAndServiceForBindService(
                new ComponentName(MyApplication.getInstance(), OperationService.class), service.get().onBind(null));
        NearbyDeviceActivity nearby = open(NearbyDeviceActivity.class, new Intent().putExtra("buildingdeviceid", "103"));
        // One second of looper time lets the scripted scan report its locks before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = nearby.findViewById(R.id.rv_nearbydevice);
        View lock = row(list, 4, 2);
        // The screen shows the MAC with colons; after binding, the server must store it without
        // colons, together with that lock's cipher id.
        assertEquals("MAC:    C1:A2:B3:C4:D5:21", text(lock, R.id.tv_mac));
        assertEquals("信号:    强", text(lock, R.id.tv_signal));
        assertEquals("信号:    中", text(row(list, 4, 1), R.id.tv_signal));

        lock.findViewById(R.id.btn_bind).performClick();
        TestSupport.await(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject device = byId("devices", 103);
        assertEquals(2, device.getInt("status"));
        assertEquals("C1A2B3C4D521", device.getString("mac"));
        assertEquals("3F9A41", device.getString("cipher_id"));
        service.destroy();
    }

    @Test
    public void aDestroyedKeyServiceStaysStoppedWhenTheAppComesBackAfterADisconnect() {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // ON_STOP moves the app to the background before the service exists; the SDK then reports
        // a lock disconnect while the service is alive.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        ServiceController<OperationService> service = Robolectric.buildService(OperationService.class).create();
        MyApplication.getEdenApi().disConnect(new Device("C1:A2:B3:C4:D5:01", -35, "3F9A21", "3", "1"));
        shadowOf(Looper.getMainLooper()).idle();
        service.destroy();

        Events events = new Events();
        EventBus.getDefault().register(events);
        // With the service destroyed, bringing the app back to the foreground must post no
        // EventMessage within two seconds of looper time.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        EventBus.getDefault().unregister(events);
        assertEquals(List.of(), events.got);
    }

    @Test
    public void parkLockCommandsReportAFailedConnection() {
        OperationService1 service = Robolectric.buildService(OperationService1.class).create().get();
        // a park lock seen by an earlier scan, now out of range (stubs/lib/locks.json has no park lock)
        OperationService1.sParkMap.put("C1:A2:B3:C4:D5:31", new Device("C1:A2:B3:C4:D5:31", -50, "", "3", "2"));
        List<String> answers = new ArrayList<>();
        // Both commands are given the MAC without colons, while the map key has them; the
        // callbacks must answer -1, unlock first and then lock.
        service.parkUnlock("C1A2B3C4D531", (code, msg) -> answers.add("unlock " + code));
        service.parkLock("C1A2B3C4D531", (code, msg) -> answers.add("lock " + code));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("unlock -1", "lock -1"), answers);
    }

    @Test
    public void keyServiceUnlocksTheLocksOfTheSavedKeysAndReportsBluetoothOff() {
        MyKeyActivity keys = myKeys();
        // The keys the online screen saved through the DAO are passed to the service as its start
        // extra.
        String saved = MyApplication.getInstance().getDaoSession().getMyKeyListBeanDao().loadAll().get(0).getAdverbannerinfo();
        Events events = new Events();
        EventBus.getDefault().register(events);
        Intent start = new Intent(MyApplication.getInstance(), OperationService.class).putExtra("my_key_data_str", saved);
        // create followed by startCommand runs onCreate and then onStartCommand, as a real start
        // would.
        ServiceController<OperationService> service = Robolectric.buildService(OperationService.class, start).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        List<String> seen = new ArrayList<>();
        for (EventMessage message : events.got) {
            Object data = message.getData();
            // Messages carrying an OperationBean are flattened to event code, bean code and MAC;
            // others print their data, giving one scan event and one result for each of the two
            // saved keys.
            seen.add(message.getCode() + " " + (data instanceof OperationBean
                    ? ((OperationBean) data).getCode() + " " + ((OperationBean) data).getDevice_mac() : data));
        }
        assertEquals(List.of("10011 C1:A2:B3:C4:D5:21", "10006 0 C1A2B3C4D501", "10006 0 C1A2B3C4D502"), seen);

        // A Bluetooth STATE_OFF broadcast must bring up the key screen's limit panel once idling
        // delivers it.
        MyApplication.getInstance().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, keys.findViewById(R.id.rl_limit).getVisibility());
        assertEquals("蓝牙未开启，请检查系统设置", text(keys.findViewById(R.id.rl_limit), R.id.tv_card_tips));
        EventBus.getDefault().unregister(events);
        service.destroy();
    }
}

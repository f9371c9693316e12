/*
 * Lists the tasks known to Aria's downloader and keeps each row in step with task events.
 * initActivity styles the bars and cards and then calls initData. initData registers with Aria,
 * fills mData in reverse of Aria's order, and builds a two-entry switch panel whose choices remove
 * all tasks. The event methods, reached through DownActivity$$DownloadListenerProxy, push each
 * task entity's state or progress to mAdapter. mData is given to the adapter, and the switch
 * actions clear it and then notify the adapter.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.lxkd6.adapter.DownAdapter;
import com.app.lxkd6.adapter.SwitchListAdapter;
import com.app.lxkd6.base.BaseActivity;
import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.ActivityDownBinding;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import util.AppUtils;


public class DownActivity extends BaseActivity<ActivityDownBinding> {

    /**
     * Handed to DownAdapter at construction; onSwitchItemClick empties it and then notifies the
     * RecyclerView adapter.
     */
    private List<AbsEntity> mData = new ArrayList<>();
    private DownAdapter mAdapter;

    @SuppressLint("NotifyDataSetChanged")
    private void initData() {
        // Registers this activity with Aria so task events reach the callbacks below; it runs
        // before mAdapter is created.
        Aria.download(context).register();
        // With a cache of 9999, almost every row view is kept instead of being recycled.
        binding.rv.setItemViewCacheSize(9999);
        List<AbsEntity> list = Aria.download(this).getTotalTaskList();
        // A null or empty list leaves mData empty, and the reverse below is then a no-op.
        if (list != null && !list.isEmpty()) {
            mData.addAll(list);
        }

        // Reverses Aria's order, so the last task in its list shows at the top.
        Collections.reverse(mData);
        mAdapter = new DownAdapter(mData);
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.rv.setAdapter(mAdapter);

        String [] switchTitles = new String[]{stringDecrypt("",56),
                stringDecrypt("",56)};
        String [] switchValues = new String[]{stringDecrypt("",56),
                stringDecrypt("",56)};
        ArrayList<HashMap<String, Object>> switchItems = new ArrayList<>();
        // Each item is a map with one key for the title and one for the value; the loop bound of 2
        // must match both array lengths.
        for (int i = 0; i < 2; i++) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put(stringDecrypt("",56), switchTitles[i]);
            hashMap.put(stringDecrypt("",56), switchValues[i]);
            switchItems.add(hashMap);
        }
        BaseAdapter switchAdapter = new SwitchListAdapter(switchItems);
        switchAdapter.setOnItemClickListener(new DownListener(0, this,switchTitles));
        binding.switchRv.setAdapter(switchAdapter);
        binding.switchLayout.setOnClickListener(new ActivityClickListener(this,0));
        binding.iconCard.setOnClickListener(new MenuClickListener(0, this));

        // String.valueOf turns a missing config entry into the text "null" rather than throwing.
        binding.gdtz.setContent(String.valueOf(FirstActivity.config.get(stringDecrypt("",56))));
    }

    private void onBackPressed(View view) {
        onBackPressed();
    }

    public static void onBackClick (DownActivity downActivity , View view) {
        downActivity. onBackPressed( view);

    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.autoDarkModeEnable(true);
        immersionBar.statusBarDarkFont(false);
        // Navigation icons are dark for any uiMode other than exactly 33, while the status-bar
        // font is set to light.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        binding.back.setOnClickListener(new BrowserClickListener(1,this));

        AppUtils.setCardStyle(context, binding.cardOne, 18, 18, 0, 0);
        AppUtils.setCardStyle(context, binding.cardTwo, 24, 24, 24, 24);

        initData();

    }

    /**
     * Matches the clicked item's title entry against titles[0] and titles[1]. The first calls
     * removeAllTask(false) and the second removeAllTask(true), and both then empty mData and
     * refresh the list. A title matching neither only closes the panel.
     */
    private void onSwitchItemClick(String [] titles,View view, HashMap map, int position) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        AppUtils.animateSwitch(binding.getRoot(), binding.switchCard, binding.iconCard);
        if (titles[0].equals(map.get(stringDecrypt("",56)))) {
            Aria.download(this).removeAllTask(false);
            mData.clear();
            binding.rv.getAdapter().notifyDataSetChanged();
        }
        if (titles[1].equals(map.get(stringDecrypt("",56)))) {
            Aria.download(this).removeAllTask(true);
            mData.clear();
            binding.rv.getAdapter().notifyDataSetChanged();
        }
    }

    private void hideSwitchPanel(View view) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        AppUtils.animateSwitch(binding.getRoot(), binding.switchCard, binding.iconCard);
    }

    /**
     * Calls animateSwitch with the card arguments in the reverse order from hideSwitchPanel.
     */
    private void showSwitchPanel(View view) {
        binding.switchLayout.setVisibility(View.VISIBLE);
        AppUtils.animateSwitch(binding.getRoot(), binding.iconCard, binding.switchCard);
    }

    public void onPre(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void onWait(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskCancel(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
        Aria.download(this).getAllNotCompleteTask();
    }

    public void taskComplete(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskFail(DownloadTask task) {
        // Only the fail path guards against a null task or entity.
        if (task != null && task.getEntity() != null) {
            mAdapter.updateState(task.getEntity());
        }
    }

    public void taskResume(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskRunning(DownloadTask task) {
        // Running events update progress through setProgress; every other event goes through
        // updateState.
        mAdapter.setProgress(task.getEntity());
    }

    public void taskStart(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskStop(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    /**
     * Uses the same decoding scheme as BuyerWelfareActivity but with different constants for the
     * first byte and the key, so the two routines cannot be swapped.
     */
    public static String stringDecrypt(String str,int pad) {
        try {
            int len = str.length();
            int byteLen = len / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[byteLen];
            String src = "";
            for (int i = 0; i < byteLen; i++) {
                int index = i * 2;
                src = "";
                int high = src.indexOf(chars[index]) << 4;
                int low = src.indexOf(chars[index + 1]);
                src = "";
                bytes[i] = (byte) (high | low);
            }
            byte newkey = Integer.valueOf(pad ^ 94).byteValue();
            byte newByte0 = Integer.valueOf(115 ^ bytes[0]).byteValue();
            bytes[0] = newByte0;
            for (int i = 1; i < byteLen; i++) {
                byte byte0 = Integer.valueOf(bytes[i] ^ bytes[i - 1] ^ newkey).byteValue();
                bytes[i] = byte0;
            }
            return new String(bytes, src);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Static forwarders expose the private panel and click handlers to code outside the class.
     */
    public static void hideSwitchPanel(DownActivity downActivity   , View view)
    {downActivity. hideSwitchPanel( view);}
    public static void onSwitchItemClick (DownActivity downActivity,String [] titles,View view, HashMap map, int position)
    {downActivity. onSwitchItemClick(titles, view,map,position);}
    public static void showSwitchPanel (DownActivity downActivity,View view)
    {downActivity. showSwitchPanel(view);}
}

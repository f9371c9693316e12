/*
 * Handles clicks on rows of BaseAdapter lists, where each row is a HashMap, and picks the screen
 * to open from that row's fields. Kinds 0 and 1 make the same three-way choice. If one field
 * equals a fixed value and a second field lacks a fixed marker, the code starts an implicit intent
 * built from the row. If the second field contains the marker, it opens LanzouFolderActivity with
 * a composed link. Otherwise it opens AppDetailsActivity with row fields and the whole list as
 * JSON. Kind 0 reads from SearchAppActivity through a ResultHandler, and kind 1 reads from
 * AppList1Fragment through an AppList1LoadCallback. Any other kind loads a chart in MusicActivity.
 */
package com.app.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.lxkd6.base.BaseAdapter;
import com.app.fragment.AppList1Fragment;
import com.app.fragment.AppList1LoadCallback;
import com.app.music.activity.MusicActivity;
import com.app.music.adapter.MusicPlayListAdapter;

import java.util.HashMap;
import json.JsonParser;
import util.AppUtils;
import util.ResponseCallback;

/**
 * BaseAdapter 的 item 点击处理，按 kind 分派
 */
public final class ItemClickListener implements BaseAdapter.ItemClickListener {

    public final int kind;
    /**
     * Declared as ResponseCallback but cast per kind: ResultHandler for 0, AppList1LoadCallback
     * for 1, MusicPlayListAdapter.ChartsCallback otherwise; a mismatched pair throws
     * ClassCastException on click.
     */
    public final ResponseCallback target;

    public ItemClickListener(ResponseCallback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(View view, int position, Object object) {
        switch (kind) {
            case 0: {
                ResultHandler resultHandler = (ResultHandler) target;
                HashMap hashMap = (HashMap) object;
                // String.valueOf turns a missing key into "null", so a row without this field just
                // fails the equality test instead of throwing.
                boolean matches = String.valueOf(hashMap.get(ResultHandler.decryptString("200f060a"))).equals(ResultHandler.decryptString("3d0e0c15"));
                SearchAppActivity activity = resultHandler.owner.outer;
                // The marker test decides the branch: a row whose second field contains the marker
                // skips this branch and reaches the else-if branch, whatever matches is.
                if (matches && (!String.valueOf(hashMap.get(ResultHandler.decryptString("2708111d"))).contains(ResultHandler.decryptString("b56504764a18465408")))) {
                    // startActivity throws ActivityNotFoundException when nothing handles the
                    // intent; the exception is printed and the click has no other effect.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(ResultHandler.decryptString("321a1f030813185f52120f041e0f4f5a1702081314556d0a1907"));
                        // The data URI comes straight from the row, so a missing key parses the
                        // text "null".
                        intent.setData(Uri.parse(String.valueOf(hashMap.get(ResultHandler.decryptString("26120b")))));
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (String.valueOf(hashMap.get(ResultHandler.decryptString("2708111d"))).contains(ResultHandler.decryptString("b56504764a18465408"))) {
                    Intent intent = new Intent(activity.context, LanzouFolderActivity.class);
                    // The link is built as prefix + the text AppUtils.between finds in the config
                    // entry between prefix and suffix + suffix + the row's id field; concatenating
                    // a missing id appends "null".
                    intent.putExtra(ResultHandler.decryptString("26120b"), ResultHandler.decryptString("3b091511") + AppUtils.between(String.valueOf(FirstActivity.config.get(ResultHandler.decryptString("ba661f6d6a0d7e493e637c23"))), ResultHandler.decryptString("3b091511"), ResultHandler.decryptString("7d58191757")) + ResultHandler.decryptString("7d58191757") + hashMap.get(ResultHandler.decryptString("3a18")));
                    // Kind 0 always sends 0 here, while kind 1 sends the fragment's current
                    // position.
                    intent.putExtra(ResultHandler.decryptString("230a090f08081314"), 0);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity.context, AppDetailsActivity.class);
                    // replace removes every occurrence of the fixed text, not only a trailing one.
                    intent.putExtra(ResultHandler.decryptString("2708080d1c"), String.valueOf(hashMap.get(ResultHandler.decryptString("3d1a191d2f2b1815"))).replace(ResultHandler.decryptString("7d5a040e"), ""));
                    intent.putExtra(ResultHandler.decryptString("200f060a"), String.valueOf(hashMap.get(ResultHandler.decryptString("200f060a"))));
                    intent.putExtra(ResultHandler.decryptString("2708111d"), String.valueOf(hashMap.get(ResultHandler.decryptString("2708111d"))));
                    intent.putExtra(ResultHandler.decryptString("3a11191317"), ResultHandler.decryptString("3b091511165c001553111913175e4c0d1500001515545819175753111913175f531f1955") + hashMap.get(ResultHandler.decryptString("3a1f19")));
                    // Here the id is read from
                    // SearchAppActivity.getListmap(activity).get(position) rather than from the
                    // clicked map, so position must still index the same row of that list.
                    intent.putExtra(ResultHandler.decryptString("26120b"), ResultHandler.decryptString("3b091511") + AppUtils.between(String.valueOf(FirstActivity.config.get(ResultHandler.decryptString("ba661f6d6a0d7e493e637c23"))), ResultHandler.decryptString("3b091511"), ResultHandler.decryptString("7d58191757")) + ResultHandler.decryptString("7d58191757") + SearchAppActivity.getListmap(activity).get(position).get(ResultHandler.decryptString("3a18")));
                    // The details screen gets the full list serialized to JSON, not only the
                    // clicked row.
                    intent.putExtra(ResultHandler.decryptString("3f100f12"), new JsonParser().toJson(SearchAppActivity.getListmap(activity)));
                    intent.putExtra(ResultHandler.decryptString("230a090f08081314"), 0);
                    activity.startActivity(intent);
                }
            }
            break;
            case 1: {
                AppList1LoadCallback appList1LoadCallback = (AppList1LoadCallback) target;
                HashMap hashMap = (HashMap) object;
                // Same decision as kind 0, with keys produced by
                // AppList1LoadCallback.xorHexToString instead of ResultHandler.decryptString.
                boolean matches = String.valueOf(hashMap.get(AppList1LoadCallback.xorHexToString("6a39303c"))).equals(AppList1LoadCallback.xorHexToString("77383a23"));
                // Intents are started from the fragment, so it must still be attached when the
                // click arrives.
                AppList1Fragment appList1Fragment = appList1LoadCallback.owner.outer;
                if (matches && (!String.valueOf(hashMap.get(AppList1LoadCallback.xorHexToString("6d3e272b"))).contains(AppList1LoadCallback.xorHexToString("ff5332407c2e70623e")))) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(AppList1LoadCallback.xorHexToString("782c29353e252e69642439322839796c21343e2522635b3c2f31"));
                        intent.setData(Uri.parse(String.valueOf(hashMap.get(AppList1LoadCallback.xorHexToString("6c243d")))));
                        appList1Fragment.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (String.valueOf(hashMap.get(AppList1LoadCallback.xorHexToString("6d3e272b"))).contains(AppList1LoadCallback.xorHexToString("ff5332407c2e70623e"))) {
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached to a context.
                    Intent intent = new Intent(appList1Fragment.requireContext(), LanzouFolderActivity.class);
                    // The base string is picked by getStrposition from getUrls, so that index must
                    // be valid for the list.
                    intent.putExtra(AppList1LoadCallback.xorHexToString("6c243d"), AppList1LoadCallback.xorHexToString("713f2327") + AppUtils.between(AppList1Fragment.getUrls(appList1Fragment).get(AppList1Fragment.getStrposition(appList1Fragment)), AppList1LoadCallback.xorHexToString("713f2327"), AppList1LoadCallback.xorHexToString("376e2f2161")) + AppList1LoadCallback.xorHexToString("376e2f2161") + hashMap.get(AppList1LoadCallback.xorHexToString("702e")));
                    // Passes the fragment's current position, where kind 0 passes a fixed 0.
                    intent.putExtra(AppList1LoadCallback.xorHexToString("693c3f393e3e2522"), AppList1Fragment.getPosition(appList1Fragment));
                    appList1Fragment.startActivity(intent);
                } else {
                    Intent intent = new Intent(appList1Fragment.requireContext(), AppDetailsActivity.class);
                    // Unlike kind 0, this value is passed without removing any suffix.
                    intent.putExtra(AppList1LoadCallback.xorHexToString("6d3e3e3b2a"), String.valueOf(hashMap.get(AppList1LoadCallback.xorHexToString("772c2f2b191d2e23"))));
                    intent.putExtra(AppList1LoadCallback.xorHexToString("6a39303c"), String.valueOf(hashMap.get(AppList1LoadCallback.xorHexToString("6a39303c"))));
                    intent.putExtra(AppList1LoadCallback.xorHexToString("6d3e272b"), String.valueOf(hashMap.get(AppList1LoadCallback.xorHexToString("6d3e272b"))));
                    intent.putExtra(AppList1LoadCallback.xorHexToString("70272f2521"), AppList1LoadCallback.xorHexToString("713f2327206a362365272f2521687a3b2336362323626e2f216165272f25216965292f63") + hashMap.get(AppList1LoadCallback.xorHexToString("70292f")));
                    // The base string comes from getUrls at getStrposition, while the id comes
                    // from getListmap at position; both indexes must be in range.
                    intent.putExtra(AppList1LoadCallback.xorHexToString("6c243d"), AppList1LoadCallback.xorHexToString("713f2327") + AppUtils.between(AppList1Fragment.getUrls(appList1Fragment).get(AppList1Fragment.getStrposition(appList1Fragment)), AppList1LoadCallback.xorHexToString("713f2327"), AppList1LoadCallback.xorHexToString("376e2f2161")) + AppList1LoadCallback.xorHexToString("376e2f2161") + AppList1Fragment.getListmap(appList1Fragment).get(position).get(AppList1LoadCallback.xorHexToString("702e")));
                    // Serializes getList, a different accessor from the getListmap used for the id
                    // above.
                    intent.putExtra(AppList1LoadCallback.xorHexToString("75263924"), new JsonParser().toJson(AppList1Fragment.getList(appList1Fragment)));
                    intent.putExtra(AppList1LoadCallback.xorHexToString("693c3f393e3e2522"), AppList1Fragment.getPosition(appList1Fragment));
                    appList1Fragment.startActivity(intent);
                }
            }
            break;
            // Any other kind expects a MusicPlayListAdapter.ChartsCallback whose adapter context is a
            // MusicActivity; it returns to page 0 before loading the list for "sourceid".
            default: {
                MusicPlayListAdapter.ChartsCallback chartsCallback = (MusicPlayListAdapter.ChartsCallback) target;
                HashMap hashMap = (HashMap) object;
                MusicPlayListAdapter adapter = chartsCallback.outer;
                ((MusicActivity) adapter.context).getBinding().viewPager.setCurrentItem(0);
                ((MusicActivity) adapter.context).musicListFragment.loadChart(String.valueOf(hashMap.get("sourceid")));
            }
        }
    }
}

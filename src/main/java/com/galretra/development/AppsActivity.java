/*
 * Turns the JSON array in MyApplication.appList into AppInfo objects and hands them to an
 * AppListAdapter, shown in a vertical list.
 */
package com.galretra.development;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oman27.desainkamaranak.R;

import java.util.ArrayList;

import ads.AppInfo;
import ads.AppListAdapter;

/** "More apps": the apps of the remote config's data_apps, one row each. */
public class AppsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps);
        ArrayList<AppInfo> apps = new ArrayList<>();
        // The null check sits in the loop condition, so when there is no appList the loop never
        // runs and the screen shows an empty list.
        for (int i = 0; MyApplication.appList != null && i < MyApplication.appList.length(); i++) {
            apps.add(new AppInfo(MyApplication.appList.optJSONObject(i)));
        }
        RecyclerView list = findViewById(R.id.apps_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this activity as its context, which its click listeners use to start
        // the store page or the installed app.
        list.setAdapter(new AppListAdapter(this, apps));
    }
}

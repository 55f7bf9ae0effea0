/*
 * Lists open-source licences. While being constructed, the adapter has LicenseParser read a
 * document, collects the "dependency" nodes under its root, and builds a LicenseItem from each
 * dependency's "file" text and its "license" child's name and url. Each row shows the file as
 * title and the licence name as message, and a click goes to LicenseLinkClickListener with that
 * item.
 */
package com.cydario.app;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.app.model.license.LicenseItem;
import com.cydario.app.views.settings.SettingsTitleMessage;
import com.cydario.nativeapp.R;

import app.settings.LicenseLinkClickListener;
import app.home.content.BaseActivity;
import app.dialogs.LicenseParser;

import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SettingsLicensesActivity extends BaseActivity {

  public RecyclerView licensesView;
  // The views SettingsLicensesActivity_ViewBinding binds.
  public Toolbar toolbar;
  public RecyclerView recyclerView;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings_licenses);
    licensesView = (RecyclerView) findViewById(R.id.recyclerView);
    setupToolbar(getString(R.string.settings_open_source_licenses));

    // Parsing runs synchronously in the adapter constructor, on the thread that calls onCreate.
    RecyclerView.Adapter<LicenseViewHolder> licenseAdapter = new LicenseAdapter(this);
    licensesView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    licensesView.setAdapter(licenseAdapter);
  }

  public static class LicenseAdapter extends RecyclerView.Adapter<LicenseViewHolder> {

    public Context context;
    public ArrayList<LicenseItem> items;

    public LicenseAdapter(Context context) {
      this.context = context;
      LicenseParser parser = new LicenseParser(context);
      ArrayList<Node> dependencies = new ArrayList<>();
      Node root = parser.root;
      // Without a root no dependencies are collected, so the list stays empty and getItemCount
      // returns 0.
      if (root != null) {
        parser.collectNodes("dependency", root.getChildNodes(), dependencies);
      }
      ArrayList<LicenseItem> licenses = new ArrayList<>();
      for (int i = 0; i < dependencies.size(); i++) {
        NodeList childNodes = dependencies.get(i).getChildNodes();
        String file = null;
        String name = null;
        String url = null;
        if (childNodes != null) {
          for (int j = 0; j < childNodes.getLength(); j++) {
            Node node = childNodes.item(j);
            // Each matching child overwrites the earlier value, so with repeated "file" or
            // "license" children the last one wins.
            if ("file".equals(node.getNodeName())) {
              file = node.getTextContent();
            } else if ("license".equals(node.getNodeName())) {
              name = parser.getChildText(node, "name");
              url = parser.getChildText(node, "url");
            }
          }
        }
        // Only dependencies with a file, a license name and a license url are listed
        if (!TextUtils.isEmpty(file) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(url)) {
          licenses.add(new LicenseItem(file, name, url));
        }
      }
      items = licenses;
    }

    /**
     * Rows are built in code rather than inflated, and the view type is not used.
     */
    @Override public LicenseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      SettingsTitleMessage root = new SettingsTitleMessage(context);
      return new LicenseViewHolder(root);
    }

    @Override public void onBindViewHolder(LicenseViewHolder licenseViewHolder, int i) {
      LicenseItem licenseItem = items.get(i);
      SettingsTitleMessage itemView = (SettingsTitleMessage) licenseViewHolder.itemView;
      itemView.setTitle(licenseItem.getFile());
      itemView.setMessage(licenseItem.getName());
      // A new listener is set on every bind so a recycled row always opens the item it currently
      // shows.
      itemView.setOnClickListener(new LicenseLinkClickListener(this, licenseItem));
    }

    @Override public int getItemCount() {
      return items.size();
    }
  }

  public static class LicenseViewHolder extends RecyclerView.ViewHolder {

    public LicenseViewHolder(View itemView) {
      super(itemView);
    }
  }
}

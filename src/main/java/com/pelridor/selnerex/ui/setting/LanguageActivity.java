/*
 * Shows a fixed list of seven languages, ticks the one in effect, and on a tap saves it, applies
 * the locale, notifies ILanguageClient listeners and restarts from the splash screen. The
 * languages list is shared by reference with LanguageAdapter, so refreshSelection changes its
 * flags in place and notifyDataSetChanged redraws them. onCreate fills and flags the list before
 * building the adapter, so the first layout already shows the tick.
 */
package com.pelridor.selnerex.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseActivity;
import com.pelridor.selnerex.ui.splash.SplashActivity;
import com.pelridor.xchat_core.setting.ILanguageClient;
import com.pelridor.xchat_core.setting.Language;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.LanguageType;
import com.pelridor.xchat_framework.util.util.LocaleUtils;
import com.pelridor.xchat_framework.util.util.MmkvPrefs;

import java.util.ArrayList;
import java.util.List;

public class LanguageActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    private RecyclerView recyclerView;
    private LanguageAdapter adapter;
    /**
     * Held by reference in the adapter, so change its items in place rather than assigning a new
     * list.
     */
    private List<Language> languages = new ArrayList<>();

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new LanguageAdapter(R.layout.item_language_list, languages);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * NEW_TASK with CLEAR_TASK drops every activity in the current task, so the app comes back
     * only through SplashActivity under the new locale.
     */
    private void restartApp() {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * A saved "userLanguage" wins, and an empty value falls back to the system language's type
     * key. For example, with nothing saved and a system language that maps to EN, only English is
     * ticked. A code matching none of the seven rows leaves every row unticked.
     */
    private void refreshSelection() {
        String userLanguage = (String) MmkvPrefs.get("userLanguage", "");
        if (TextUtils.isEmpty(userLanguage)) {
            userLanguage = LocaleUtils.getSystemLanguageType().getTypeKey();
        }
        for (Language language : languages) {
            // Each row is reset, so a previously ticked row is cleared when another code is
            // chosen.
            language.setSelect(language.getLanguageCode().equals(userLanguage));
        }
    }

    private void initData() {
        Language languageEn = new Language(LanguageType.EN.getTypeKey(), "English", false);
        languages.add(languageEn);
        Language languageAr = new Language(LanguageType.AR.getTypeKey(), "العربية", false);
        languages.add(languageAr);
        Language languageCn = new Language(LanguageType.CN.getTypeKey(), "简体中文", false);
        languages.add(languageCn);
        Language languageTr = new Language(LanguageType.TR.getTypeKey(), "Türkçe", false);
        languages.add(languageTr);
        Language languageIn = new Language(LanguageType.IN.getTypeKey(), "Indonesia", false);
        languages.add(languageIn);
        Language languagePt = new Language(LanguageType.PT.getTypeKey(), "Portugu\u00e9s", false);
        languages.add(languagePt);
        Language languageVi = new Language(LanguageType.VI.getTypeKey(), "Vietnamese", false);
        languages.add(languageVi);

        refreshSelection();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        initTitleBar(getString(R.string.menu_language));
        initData();
        initRecyclerView();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String languageCode = languages.get(position).getLanguageCode();
        // Saved before refreshSelection below, which reads this key back to move the tick.
        MmkvPrefs.putSafely("userLanguage", languageCode);
        LocaleUtils.updateLocale(this, LocaleUtils.toLocale(languageCode));
        CoreManager.notifyClients(ILanguageClient.class, "languageModify");
        refreshSelection();
        adapter.notifyDataSetChanged();
        // The restart waits 200 ms, which gives the list time to redraw the new tick first.
        recyclerView.postDelayed(() -> restartApp(), 200);
    }
}

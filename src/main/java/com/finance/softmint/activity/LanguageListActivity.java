package com.finance.softmint.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.softmint.R;
import com.finance.softmint.model.Constants;
import com.finance.softmint.model.Language;
import com.finance.softmint.model.LanguageBean;
import com.finance.softmint.retrofit.RetrofitClient;
import com.finance.softmint.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the languages the translation service offers (rest/getLangs answers their codes) and
 * keeps the one picked in the session.
 */
public class LanguageListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_list);
        final ListView languageList = findViewById(R.id.language_list);

        Map<String, String> params = new HashMap<>();
        params.put("key", Constants.key);
        params.put("ui", "en");
        RetrofitClient.getApiService().getLangaugeList(LoginActivity.contentype, params).enqueue(new Callback<LanguageBean>() {
            @Override
            public void onResponse(Call<LanguageBean> call, Response<LanguageBean> response) {
                if (response.code() != 200 || response.body() == null || response.body().getText() == null) {
                    Toast.makeText(LanguageListActivity.this, "Languages not available", Toast.LENGTH_SHORT).show();
                    return;
                }
                final List<Language> languages = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (String code : response.body().getText()) {
                    String name = new Locale(code).getDisplayLanguage(Locale.ENGLISH);
                    languages.add(new Language(name, code));
                    names.add(name);
                }
                languageList.setAdapter(new ArrayAdapter<>(LanguageListActivity.this, android.R.layout.simple_list_item_1, names));
                languageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        new SessionManager(LanguageListActivity.this).updateLang(languages.get(position));
                        finish();
                    }
                });
            }

            @Override
            public void onFailure(Call<LanguageBean> call, Throwable t) {
                Toast.makeText(LanguageListActivity.this, "Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

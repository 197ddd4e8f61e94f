/*
 * Shows a reference screen with two expandable articles and an optional promotional banner above
 * them. The presenter gets this activity as its view and is asked for the banner state in onCreate
 * and again in each onResume. Its answers come back through getBannerSuccess, showSnackbar and
 * backToAuthPage. The expandable list is built once in onCreate from parallel arrays: group
 * titles, plus one text array per group, taken in the same order. The presenter is released in
 * onDestroy.
 */
package com.prinovan.childrentracker.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.databinding.ActivityAppReferenceBinding;
import com.prinovan.childrentracker.mvp.contracts.AppReferenceContract;
import com.prinovan.childrentracker.mvp.interactors.AppReferenceInteractorImpl;
import com.prinovan.childrentracker.mvp.presenters.AppReferencePresenterImpl;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.utils.App;
import com.prinovan.childrentracker.utils.Constants;
import com.prinovan.childrentracker.utils.PrefConfig;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AppReferenceActivity extends AppCompatActivity implements AppReferenceContract.View {

    private ActivityAppReferenceBinding binding;
    private AppReferenceContract.Presenter presenter;

    /**
     * Group titles, one per expandable section. Position i is paired with the i-th child list
     * added to childData in onCreate, so the breastfeeding article must stay first and the morning
     * article second. Adding a title without adding a matching child list leaves the adapter with
     * no children for that group.
     */
    private String[] mGroupsArray = {
            "Грудное вскармливание",
            "Нужно ли будить малыша утром?"
    };
    /**
     * Each element becomes one child row under the first group. This array holds a single string,
     * so the whole article shows as one row, with paragraphs split by line breaks.
     */
    private String[] mBreastFeedingArticle = {
            "Исключительное грудное вскармливание в течение шести месяцев имеет много преимуществ для детей грудного возраста и их матерей. Основными из них являются защита от желудочно-кишечных инфекций, наблюдаемая не только в развивающихся, но и в промышленно развитых странах. Благодаря раннему началу грудного вскармливания – в течение часа после рождения ребенка — обеспечивается защита новорожденного от инфекций и снижается смертность новорожденных. Риск смерти в результате диареи и других инфекций может быть более высоким среди детей, находившихся ранее на частичном грудном вскармливании или вообще не находившихся на грудном вскармливании.\n" +
                    "\n" +
                    "Грудное молоко является также важным источником энергии и питательных веществ для детей в возрасте 6-23 месяцев. Оно может обеспечивать половину или более всех энергетических потребностей ребенка в возрасте 6-12 месяцев и одну треть энергетических потребностей ребенка в возрасте 12-24 месяцев. Грудное молоко является также важным источником энергии и питательных веществ во время болезни и способствует снижению смертности среди детей, испытывающих недостаточность питания.\n" +
                    "\n" +
                    "Дети и подростки, находившиеся в грудном возрасте на грудном вскармливании, с меньшей вероятностью имеют избыточный вес или страдают от ожирения. Кроме того, они демонстрируют более высокие результаты тестов на интеллектуальное развитие и лучшую посещаемость школ. Грудное вскармливание связано с более высоким доходом во взрослой жизни. Улучшение развития детей и снижение расходов на здравоохранение путем грудного вскармливания приводит к экономическим преимуществам как для отдельных семей, так и на национальном уровне (1).\n" +
                    "\n" +
                    "Более длительное грудное вскармливание способствует также укреплению здоровья и благополучия матерей; оно снижает риск развития рака яичников и молочной железы и позволяет делать перерывы между беременностями — исключительное грудное вскармливание детей в возрасте до шести месяцев оказывает гормональное воздействие, которое часто вызывает отсутствие менструаций. Это естественный (хотя и ненадежный) метод предупреждения беременности, известный как метод лактационной аменореи.\n" +
                    "Необходимо оказывать поддержку матерям и семьям для обеспечения оптимального грудного вскармливания их детей. Действия, позволяющие защитить, укрепить и поддержать грудное вскармливание, заключаются в следующем:\n" +
                    "\n" +
                    "принятие политики, такой как Конвенция Международной организации труда по защите материнства № 183 и Рекомендация № 191, дополняющая Конвенцию № 183 путем предложения более длительного отпуска и более значительных преимуществ;\n" +
                    "Международный свод правил сбыта заменителей грудного молока и последующие соответствующие резолюции Всемирной ассамблеи здравоохранения;\n" +
                    "осуществление Десяти принципов успешного грудного вскармливания, изложенных в Инициативе по созданию в больницах благоприятных условий для грудного вскармливания, в том числе таких как:\n" +
                    "обеспечение контакта «кожа к коже» между матерью и ребенком сразу же после родов и начало грудного вскармливания в течение первого часа жизни ребенка;\n" +
                    "грудное вскармливание по требованию (то есть так часто, как того хочет ребенок, днем и ночью);\n" +
                    "совместное пребывание в одной палате (позволяющее матерям и грудным детям находиться вместе 24 часа в сутки);\n" +
                    "детям не следует давать дополнительные пищевые продукты или питье, даже воду.\n" +
                    "вспомогательные службы здравоохранения, обеспечивающие консультирование по вопросам кормления детей грудного и раннего возраста при всех контактах с лицами, осуществляющими уход, и детьми раннего возраста: во время дородового и послеродового наблюдения, посещений на дому здоровых и больных детей и иммунизации; и\n" +
                    "поддержка со стороны сообщества, включая группы поддержки матерей и мероприятия по укреплению здоровья и санитарному просвещению на уровне отдельных сообществ.\n" +
                    "Распространению практики грудного вскармливания в значительной мере способствуют вспомогательные мероприятия, и уровни распространенности исключительного и длительного грудного вскармливания могут быть улучшены в течение нескольких лет."
    };

    /**
     * Same layout as the breastfeeding article: one element, one child row under the second group.
     */
    private String[] mMorningWakeArticle = {
            "Другое дело – утреннее пробуждение. Какая мама откажется поспать те минутки, которые ей дарит судьба, вместе с малышом по утрам? Тем более, если ночной сон был сложным. Но, как ни жестоко это звучит, такого позволять себе нельзя в целях сохранения режима дня. Для детей, да и для взрослых людей, бодрствовать в светлое время суток не менее важно, чем ночной сон. И если вы это наиболее подходящее для активных игр утреннее время замените на сон, вы можете с удивлением обнаружить, как ребёнок восполняет то самое активное время часов в девять-десять вечера, играя и бодрствуя без каких-либо признаков усталости.\n" +
                    "\n" +
                    "Малыши крайне чувствительны к балансу бодрствования и сна. Взрослые могут себя заставить поспать в выходной день или быть бодрым не тогда, когда это заложено природой. Малыши живут в согласии со своими внутренними часами, они не могут обманывать природу, не могут себя заставлять, и крайне трудно приспосабливаются к неверной смене сна и бодрствования."
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding; the toolbar, banner views and root used by the
        // other methods all come from this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_reference);
        setSupportActionBar(binding.toolbar);
        // getSupportActionBar can return null, so the back arrow and its custom icon are set only
        // when an action bar exists.
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_arrow_left_black_24dp);
        }

        // The presenter is created before the first banner request and holds this activity as its
        // view for later callbacks.
        presenter = new AppReferencePresenterImpl(this, new AppReferenceInteractorImpl());
        presenter.getBannerCalled();

        // Group data
        ArrayList<Map<String, String>> groupData = new ArrayList<>();
        // Each group becomes a map with the single key "groupName"; groupFrom and groupTo below
        // bind that key to text1 in the platform's expandable group layout.
        for (String groupItem : mGroupsArray) {
            Map<String, String> curGroupMap = new HashMap<>();
            groupData.add(curGroupMap);
            curGroupMap.put("groupName", groupItem);
        }
        String groupFrom[] = {"groupName"};
        int groupTo[] = {android.R.id.text1};

        // Child data, one list per group
        ArrayList<ArrayList<Map<String, String>>> childData = new ArrayList<>();
        // Child rows use the key "monthName", which must match childFrom; the name is kept as is
        // and only serves as the lookup key.
        ArrayList<Map<String, String>> childDataItem = new ArrayList<>();
        for (String articleItem : mBreastFeedingArticle) {
            Map<String, String> curChildMap = new HashMap<>();
            childDataItem.add(curChildMap);
            curChildMap.put("monthName", articleItem);
        }
        childData.add(childDataItem);
        // A fresh list is needed here; reusing the previous one would append the second article to
        // the first group's rows and give both groups the same list.
        childDataItem = new ArrayList<>();
        for (String articleItem : mMorningWakeArticle) {
            Map<String, String> curChildMap = new HashMap<>();
            childDataItem.add(curChildMap);
            curChildMap.put("monthName", articleItem);
        }
        childData.add(childDataItem);

        // Set up child adapter
        String childFrom[] = {"monthName"};
        int childTo[] = {android.R.id.text1};

        // The adapter reads group maps with groupFrom/groupTo into simple_expandable_list_item_1
        // and child maps with childFrom/childTo into simple_list_item_1. Each key's value is
        // written to that layout's text1 view.
        SimpleExpandableListAdapter adapter = new SimpleExpandableListAdapter(
                this,
                groupData,
                android.R.layout.simple_expandable_list_item_1,
                groupFrom,
                groupTo,
                childData,
                android.R.layout.simple_list_item_1,
                childFrom,
                childTo);

        ExpandableListView expListView = findViewById(R.id.expListView);
        expListView.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first start the banner is requested
        // twice. After that, the banner state is refreshed each time the screen comes back to the
        // front. The null check covers a presenter that has not been assigned.
        if(presenter != null)
            presenter.getBannerCalled();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled as a back press, which finishes this screen instead of
        // navigating to a declared parent. The super result is still returned for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getBannerSuccess(BannerResponse bannerResponse) {
        // The response's on flag chooses between two mutually exclusive states: the banner image
        // and its container are shown and the app title hidden, or the reverse. Either branch sets
        // all three views, so a later response fully replaces an earlier one.
        if(bannerResponse.getIsOn()){
            binding.banner.setVisibility(View.VISIBLE);
            binding.bannerView.setVisibility(View.VISIBLE);
            binding.appTitle.setVisibility(View.GONE);
            // The image is requested from BASE_URL plus "banner", with headers built from the
            // current token. The click target is the link from this same response, captured by the
            // listener when the banner is shown.
            Glide.with(this).load(Constants.getUrlWithHeaders(Constants.BASE_URL + "banner", App.getToken())).into(binding.banner);
            binding.banner.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bannerResponse.getLink()))));
        }else {
            binding.banner.setVisibility(View.GONE);
            binding.bannerView.setVisibility(View.GONE);
            binding.appTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSnackbar(String text) {
        // Long-duration snackbar attached to the binding root, so it can be shown whatever view
        // has focus.
        Snackbar.make(binding.getRoot(), text, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void backToAuthPage() {
        // Clears the session in order: empty token, logged-out status, all stored preferences,
        // then the local database.
        PrefConfig prefConfig = new PrefConfig(this);
        prefConfig.setToken("");
        prefConfig.setLoginStatus(false);
        prefConfig.clearAllData();
        App.deleteDb();
        Intent intent = new Intent(this, AuthActivity.class);
        // NEW_TASK together with CLEAR_TASK removes this activity and everything beneath it, so
        // the auth screen becomes the only entry and back cannot return to data that was just
        // cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then the presenter is told to destroy itself, so it should
        // not call back into this view afterwards.
        if (presenter != null) { presenter.destroy(); }
    }
}

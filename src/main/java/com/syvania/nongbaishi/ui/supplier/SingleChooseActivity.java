package com.syvania.nongbaishi.ui.supplier;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.entity.IndustryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Single choice over the industry tree passed as JSON in "industryString" (the format
 * MultiChooseActivity takes). listview1 shows the top level and listview2 the children of the
 * selected entry; tapping a leaf returns its id and name as "choose_ids" and "choose_names".
 */
public class SingleChooseActivity extends BaseActivity {

    private String title;
    private List<IndustryBean.ListBean> mList = new ArrayList<>();
    private MultiChooseActivity.LevelAdapter mAdapter1;
    private MultiChooseActivity.LevelAdapter mAdapter2;

    @Override
    protected void initParams(Bundle bundle, Bundle savedInstanceState) {
        title = bundle.getString("title", "");
        mList = MultiChooseActivity.parseTree(bundle.getString("industryString"), bundle.getString("choose_ids"));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_single_choose;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ImageView ivHeaderBack = (ImageView) findViewById(R.id.iv_header_back);
        ivHeaderBack.setVisibility(View.VISIBLE);
        ivHeaderBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_header_title)).setText(title);

        ListView listview1 = (ListView) findViewById(R.id.listview1);
        ListView listview2 = (ListView) findViewById(R.id.listview2);
        mAdapter1 = new MultiChooseActivity.LevelAdapter(this, true);
        mAdapter2 = new MultiChooseActivity.LevelAdapter(this, true);
        listview1.setAdapter(mAdapter1);
        listview2.setAdapter(mAdapter2);
        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                IndustryBean.ListBean item = mAdapter1.getItem(position);
                if (MultiChooseActivity.hasChild(item)) {
                    mAdapter1.setSelected(position);
                    mAdapter2.setData(item.getChild());
                } else {
                    choose(item);
                }
            }
        });
        listview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                IndustryBean.ListBean item = mAdapter2.getItem(position);
                // A deeper level replaces the second list with its children.
                if (MultiChooseActivity.hasChild(item)) {
                    mAdapter2.setData(item.getChild());
                } else {
                    choose(item);
                }
            }
        });

        mAdapter1.setData(mList);
        if (mList.size() > 0 && MultiChooseActivity.hasChild(mList.get(0))) {
            mAdapter1.setSelected(0);
            mAdapter2.setData(mList.get(0).getChild());
        }
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    private void choose(IndustryBean.ListBean item) {
        Intent intent = new Intent();
        intent.putExtra("choose_ids", item.getIndustry_id());
        intent.putExtra("choose_names", item.getIndustry_name());
        setResult(RESULT_OK, intent);
        finish();
    }
}

package com.syvania.nongbaishi.ui.supplier;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.entity.IndustryBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Multiple choice over the three-level industry tree passed as JSON in "industryString". The
 * three lists show one level each; a leaf toggles its check. Confirm returns the checked leaves
 * as comma lists "choose_ids" and "choose_names". "choose_ids" preselects, "title" is the title.
 */
public class MultiChooseActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView mIvHeaderBack;
    @BindView(R.id.iv_header_option)
    ImageView mIvHeaderOption;
    @BindView(R.id.tv_header_option)
    TextView mTvHeaderOption;
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @BindView(R.id.listview1)
    ListView mListview1;
    @BindView(R.id.listview2)
    ListView mListview2;
    @BindView(R.id.listview3)
    ListView mListview3;

    private String title;
    private List<IndustryBean.ListBean> mList = new ArrayList<>();
    private LevelAdapter mAdapter1;
    private LevelAdapter mAdapter2;
    private LevelAdapter mAdapter3;

    @Override
    protected void initParams(Bundle bundle, Bundle savedInstanceState) {
        title = bundle.getString("title", "");
        mList = parseTree(bundle.getString("industryString"), bundle.getString("choose_ids"));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_multi_choose;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText(title);
        mTvHeaderOption.setVisibility(View.VISIBLE);
        mTvHeaderOption.setText("确定");

        mAdapter1 = new LevelAdapter(this, true);
        mAdapter2 = new LevelAdapter(this, true);
        mAdapter3 = new LevelAdapter(this, true);
        mListview1.setAdapter(mAdapter1);
        mListview2.setAdapter(mAdapter2);
        mListview3.setAdapter(mAdapter3);
        mListview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onLevelClick(mAdapter1, position, mAdapter2);
            }
        });
        mListview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onLevelClick(mAdapter2, position, mAdapter3);
            }
        });
        mListview3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onLevelClick(mAdapter3, position, null);
            }
        });

        // Opens the first branch of each level; a leaf is not toggled by this.
        mAdapter1.setData(mList);
        if (mList.size() > 0 && hasChild(mList.get(0))) {
            onLevelClick(mAdapter1, 0, mAdapter2);
            if (hasChild(mAdapter2.getItem(0))) {
                onLevelClick(mAdapter2, 0, mAdapter3);
            }
        }
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    /**
     * A node with children opens them in the next list (and clears the one after); a leaf, or
     * any node of the last list, toggles its check.
     */
    private void onLevelClick(LevelAdapter adapter, int position, LevelAdapter next) {
        IndustryBean.ListBean item = adapter.getItem(position);
        if (next != null && hasChild(item)) {
            adapter.setSelected(position);
            next.setSelected(-1);
            next.setData(item.getChild());
            if (next == mAdapter2) {
                mAdapter3.setData(new ArrayList<IndustryBean.ListBean>());
            }
        } else {
            item.setChecked(!item.isChecked());
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_header_back, R.id.tv_header_option})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_header_option:
                List<IndustryBean.ListBean> checked = new ArrayList<>();
                collectChecked(mList, checked);
                List<String> ids = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (IndustryBean.ListBean bean : checked) {
                    ids.add(bean.getIndustry_id());
                    names.add(bean.getIndustry_name());
                }
                Intent intent = new Intent();
                intent.putExtra("choose_ids", TextUtils.join(",", ids));
                intent.putExtra("choose_names", TextUtils.join(",", names));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Reads the tree and checks every node whose id is in the comma list chooseIds.
     */
    static List<IndustryBean.ListBean> parseTree(String industryString, String chooseIds) {
        List<IndustryBean.ListBean> list = null;
        try {
            list = new Gson().fromJson(industryString, new TypeToken<List<IndustryBean.ListBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        if (!TextUtils.isEmpty(chooseIds)) {
            markChecked(list, Arrays.asList(chooseIds.split(",")));
        }
        return list;
    }

    private static void markChecked(List<IndustryBean.ListBean> list, List<String> ids) {
        for (IndustryBean.ListBean bean : list) {
            bean.setChecked(ids.contains(bean.getIndustry_id()));
            if (bean.getChild() != null) {
                markChecked(bean.getChild(), ids);
            }
        }
    }

    private static void collectChecked(List<IndustryBean.ListBean> list, List<IndustryBean.ListBean> out) {
        for (IndustryBean.ListBean bean : list) {
            if (bean.isChecked()) {
                out.add(bean);
            }
            if (bean.getChild() != null) {
                collectChecked(bean.getChild(), out);
            }
        }
    }

    static boolean hasChild(IndustryBean.ListBean bean) {
        return bean.getChild() != null && bean.getChild().size() > 0;
    }

    /**
     * One level of the tree: the selected row (whose children are shown next) is highlighted,
     * and with showCheck every leaf shows its check state.
     */
    static class LevelAdapter extends BaseAdapter {

        private Context mContext;
        private boolean mShowCheck;
        private List<IndustryBean.ListBean> mData = new ArrayList<>();
        private int mSelected = -1;

        LevelAdapter(Context context, boolean showCheck) {
            this.mContext = context;
            this.mShowCheck = showCheck;
        }

        void setData(List<IndustryBean.ListBean> data) {
            mData = data;
            notifyDataSetChanged();
        }

        void setSelected(int position) {
            mSelected = position;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public IndustryBean.ListBean getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_level, parent, false);
            }
            IndustryBean.ListBean bean = mData.get(position);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            ImageView ivChecked = (ImageView) view.findViewById(R.id.iv_checked);
            tvName.setText(bean.getIndustry_name());
            view.setBackgroundColor(position == mSelected ? Color.WHITE : Color.TRANSPARENT);
            if (mShowCheck && !hasChild(bean)) {
                ivChecked.setVisibility(View.VISIBLE);
                ivChecked.setImageResource(bean.isChecked() ? R.drawable.ic_recharge_chekced : R.drawable.ic_common_uncheked);
            } else {
                ivChecked.setVisibility(View.GONE);
            }
            return view;
        }
    }
}

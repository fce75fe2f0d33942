/*
 * Fetches the filter tag groups once and fills each tag layout from them. On OK it reads the
 * selected tag name of every group and passes those names, together with the manufacturer chosen
 * in a nested fragment, to every ProductCardFragment in the same fragment manager. Each layout
 * stores its tag list as its view tag, so selected can turn a position back into a name. onReset
 * rebuilds all layouts and clears the manufacturer, and it also runs after the fetch to draw the
 * first state.
 */
package com.selroria.client.ui.classify;

import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.ui.base.BaseFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

/**
 * The filter drawer of a product list: a tag of each group from the server (service tag, dosage, Chinese medicine,
 * prescription, insurance) and a manufacturer; OK filters the host's ProductCardFragment and closes the drawer.
 */
public class ProductFilterFragment extends BaseFragment {
    @BindView(R.id.tfl_tag)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.tv_dosage_all)
    TextView mDosageAllTv;
    @BindView(R.id.tfl_dosage)
    TagFlowLayout mDosageFlowLayout;
    @BindView(R.id.tv_chinese_medicine_all)
    TextView mChineseMedicineAllTv;
    @BindView(R.id.tfl_chinese_medicine)
    TagFlowLayout mChineseMedicineFlowLayout;
    @BindView(R.id.tv_prescription_all)
    TextView mPrescriptionAllTv;
    @BindView(R.id.tfl_prescription)
    TagFlowLayout mPrescriptionFlowLayout;
    @BindView(R.id.tv_insurance_all)
    TextView mInsuranceAllTv;
    @BindView(R.id.tfl_insurance)
    TagFlowLayout mInsuranceFlowLayout;
    @BindView(R.id.tv_manufacture_all)
    TextView mManufactureAllTv;

    /** The server's tag groups: {group: [{name, title}]}. */
    private JSONObject groups = new JSONObject();
    /**
     * Null means no manufacturer filter; only setManufacture sets it and onReset clears it.
     */
    private String manufacture;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_product_filter;
    }

    @Override
    protected void initView() {
        OkGo.<String>get("http://www.mall.example/product/filter-tag")
                .tag(this)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            // Replaces the empty default; until this response arrives, every group
                            // shows no tags.
                            groups = JSON.parseObject(response.body());
                            onReset();
                        }
                    }
                });
    }

    /** Shows the group's tags in the layout, none selected; allTv then shows the selected tag or 全部. */
    private void showGroup(TagFlowLayout layout, final TextView allTv, String group) {
        JSONArray array = groups.getJSONArray(group);
        // A group missing from the response gives an empty list instead of a failure.
        final List<JSONObject> tags = (array == null ? new JSONArray() : array).toJavaList(JSONObject.class);
        // Kept on the layout for selected, which must read the same list the adapter shows.
        layout.setTag(tags);
        layout.setAdapter(new TagAdapter<JSONObject>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, JSONObject tag) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_filter_tag, parent, false);
                tv.setText(tag.getString("title"));
                return tv;
            }
        });
        // The plain tag group passes null, so it gets no summary text and no select listener.
        if (allTv != null) {
            allTv.setText("全部");
            layout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // Takes the first selected position: selecting position 2 shows that tag's
                    // title, and clearing the selection shows the all text again.
                    allTv.setText(selectPosSet.isEmpty() ? "全部"
                            : tags.get(selectPosSet.iterator().next()).getString("title"));
                }
            });
        }
    }

    /** The name of the layout's selected tag, or null. */
    @SuppressWarnings("unchecked")
    private String selected(TagFlowLayout layout) {
        Set<Integer> positions = layout.getSelectedList();
        // Returns the tag's name, not its title, for the filter; for example, tags [{name a, title
        // A}] with position 0 selected give a.
        return positions.isEmpty() ? null
                : ((List<JSONObject>) layout.getTag()).get(positions.iterator().next()).getString("name");
    }

    /** The manufacturer chosen in ProductFilterTwoFragment. */
    void setManufacture(String manufacture) {
        this.manufacture = manufacture;
        // Must be called after this fragment's views are bound, since it writes to the
        // manufacturer text.
        mManufactureAllTv.setText(manufacture);
    }

    @OnClick(R.id.ll_manufacture)
    public void onManufactureAll() {
        ProductFilterTwoFragment fragment = new ProductFilterTwoFragment();
        // The target fragment lets the nested fragment call setManufacture back on this one.
        fragment.setTargetFragment(this, 0);
        // Added on top inside the drawer and put on the back stack, so Back returns to this
        // filter.
        getFragmentManager().beginTransaction().add(R.id.drawer_content, fragment).addToBackStack(null).commit();
    }

    @OnClick(R.id.ll_dosage)
    public void onDosageAll() {
        showGroup(mDosageFlowLayout, mDosageAllTv, "category_dosage");
    }

    @OnClick(R.id.ll_chinese_medicine)
    public void onChineseMedicineAll() {
        showGroup(mChineseMedicineFlowLayout, mChineseMedicineAllTv, "category_chinese_medicine");
    }

    @OnClick(R.id.ll_prescription)
    public void onPrescriptionAll() {
        showGroup(mPrescriptionFlowLayout, mPrescriptionAllTv, "category_prescription");
    }

    @OnClick(R.id.ll_insurance)
    public void onInsuranceAll() {
        showGroup(mInsuranceFlowLayout, mInsuranceAllTv, "category_insurance");
    }

    @OnClick(R.id.tv_filter_reset)
    public void onReset() {
        // Rebuilding each layout with a new adapter drops its selection; the tag group comes first
        // and has no summary text.
        showGroup(mTagFlowLayout, null, "tag");
        onDosageAll();
        onChineseMedicineAll();
        onPrescriptionAll();
        onInsuranceAll();
        manufacture = null;
        mManufactureAllTv.setText("全部");
    }

    @OnClick(R.id.tv_filter_ok)
    public void onOK() {
        String tag = selected(mTagFlowLayout);
        // With no tag chosen, a ProductListActivity host supplies its own list tag; under any
        // other host the tag is sent as null.
        if (tag == null && getActivity() instanceof ProductListActivity) {
            tag = ((ProductListActivity) getActivity()).getListTag();
        }
        // Every ProductCardFragment in this fragment manager gets the same six values, and a group
        // with no selection passes null. Afterwards the host's drawer_layout is closed, so the
        // host must contain that view.
        for (Fragment fragment : getFragmentManager().getFragments()) {
            if (fragment instanceof ProductCardFragment) {
                ((ProductCardFragment) fragment).setFilter(tag, selected(mDosageFlowLayout),
                        selected(mChineseMedicineFlowLayout), selected(mPrescriptionFlowLayout),
                        selected(mInsuranceFlowLayout), manufacture);
            }
        }
        ((DrawerLayout) getActivity().findViewById(R.id.drawer_layout)).closeDrawers();
    }
}

/*
 * Drill-down region picker: each instance lists the child regions of the id passed as "pid", read
 * locally through RegionSelectPresenter. Tapping an item makes the presenter count that region's
 * children; with children another instance of this activity is started for it (request 202),
 * without children this instance returns the region with result code 204 and finishes.
 * onActivityResult passes a 204 result up and finishes, so a chain of nested pickers closes back
 * to the first caller. The "name" extra grows at each level, so the returned name is the full path
 * of names.
 */
package com.ixdevia.personal.engine.framework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.adapter.CommonAdapter;
import com.ixdevia.personal.engine.common.adapter.ViewHolder;
import com.ixdevia.personal.engine.data.model.City;
import com.ixdevia.personal.engine.data.model.MyRegion;
import com.ixdevia.personal.engine.data.model.Province;
import com.ixdevia.personal.engine.data.model.Region;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class RegionSelectActivity extends BaseActivity  {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rel_nomsg)
    RelativeLayout relNomsg;
    @BindView(R.id.rel_promsg)
    RelativeLayout relPromsg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 0 marks the top level, titled with the fixed country prompt; other values title the screen
     * with name.
     */
    int type;
    /**
     * Parent region id whose children this instance lists.
     */
    int pid;
    /**
     * Accumulated names of the parent levels, used as prefix for the child's name.
     */
    String name;
    RegionSelectPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smart_receview);
        ButterKnife.bind(this);
        // The launching intent must carry extras, or getExtras() is null and this throws; a
        // missing key reads as 0, so an absent "type" gives the top-level title.
        type = getIntent().getExtras().getInt("type");
        pid = getIntent().getExtras().getInt("pid");
        name = getIntent().getExtras().getString("name");
        if(type==0){
            setTitle("选择国家");
        }else {
            setTitle( name);
        }
        // Created after ButterKnife.bind because the presenter's callbacks touch the bound views.
        presenter = new RegionSelectPresenter(this, RetrofitHelper.getInstance(this).getCommonData());
        initReceview();
    }

    /**
     * Shows the progress layout and hides the list until the presenter hands data to initMeRegion;
     * pull-to-refresh only ends the refresh gesture and does not reload.
     */
    private void initReceview() {
        relPromsg.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVisibility(View.GONE);
        presenter.getRegion(pid);
        refreshLayout.setOnRefreshListener((RefreshLayout refreshlayout)->{
            refreshlayout.finishRefresh();
        });
    }


    /**
     * Hides progress, then either builds an adapter whose rows open a child picker (type 1, pid =
     * province id, request 202) or, for a null or empty list, shows the no-message layout. The
     * name passed on is the province name alone.
     */
    public void initProvince(List<Province> data) {
        relPromsg.setVisibility(View.GONE);
        if (data!=null&&data.size()>0) {
            recyclerView.setVisibility(View.VISIBLE);
            CommonAdapter adapter = new CommonAdapter<Province>(this,R.layout.item_region, data) {
                @Override
                public void convert(ViewHolder holder, Province province, int position) {
                    holder.setText(R.id.tvName,province.getName());
                    holder.setOnClickListener(R.id.lin_content, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type",1);
                            bundle.putInt("pid",province.getProvince_id());
                            bundle.putString("name",province.getName());
                            startActivityForResult(new Intent(RegionSelectActivity.this,RegionSelectActivity.class).putExtras(bundle),202);
                        }
                    });
                }

                @Override
                public void footConvert(ViewHolder holder) {

                }
            };
            recyclerView.setAdapter(adapter);
        }else {
            showNoMsg("");
        }
    }

    /**
     * Same pattern as initProvince, but the child gets type 2, the city id and request 203, and
     * its name is prefixed with the current name.
     */
    public void initCity(List<City> data) {
        relPromsg.setVisibility(View.GONE);
        if (data!=null&&data.size()>0) {
            recyclerView.setVisibility(View.VISIBLE);
            CommonAdapter adapter = new CommonAdapter<City>(this,R.layout.item_region, data) {
                @Override
                public void convert(ViewHolder holder, City province, int position) {
                    holder.setText(R.id.tvName,province.getName());
                    holder.setOnClickListener(R.id.lin_content, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type",2);
                            bundle.putInt("pid",province.getCity_id());
                            // E.g. current name "A" and city "B" give the child the name "AB".
                            bundle.putString("name",name+province.getName());
                            startActivityForResult(new Intent(RegionSelectActivity.this,RegionSelectActivity.class).putExtras(bundle),203);
                        }
                    });
                }

                @Override
                public void footConvert(ViewHolder holder) {

                }
            };
            recyclerView.setAdapter(adapter);
        }else {
            showNoMsg("");
        }
    }

    /**
     * Lists Region names, or the no-message layout for a null or empty list; rows here start no
     * further picker.
     */
    public void initRegion(List<Region> data) {
        relPromsg.setVisibility(View.GONE);
        if (data!=null&&data.size()>0) {
            recyclerView.setVisibility(View.VISIBLE);
            relPromsg.setVisibility(View.GONE);
            CommonAdapter adapter = new CommonAdapter<Region>(this,R.layout.item_region, data) {
                @Override
                public void convert(ViewHolder holder, Region region, int position) {
                    holder.setText(R.id.tvName,region.getName());
                    holder.setOnClickListener(R.id.lin_content, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                }

                @Override
                public void footConvert(ViewHolder holder) {

                }
            };
            recyclerView.setAdapter(adapter);
        }else {
            showNoMsg("");
        }
    }

    /**
     * Target of presenter.getRegion; a tap sends the row's region to presenter.getProvince, which
     * calls back either viewChild or finishSelect depending on its child count.
     */
    public void initMeRegion(List<MyRegion> data) {
        relPromsg.setVisibility(View.GONE);
        if (data!=null&&data.size()>0) {
            recyclerView.setVisibility(View.VISIBLE);
            CommonAdapter adapter = new CommonAdapter<MyRegion>(this,R.layout.item_region, data) {
                @Override
                public void convert(ViewHolder holder, MyRegion province, int position) {
                    holder.setText(R.id.tvName,province.getName());
                    holder.setOnClickListener(R.id.lin_content, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.getProvince(province);
                        }
                    });
                }

                @Override
                public void footConvert(ViewHolder holder) {

                }
            };
            recyclerView.setAdapter(adapter);
        }else {
            showNoMsg("");
        }
    }

    /**
     * Opens a nested picker for a region that has children: type 1 makes its title the accumulated
     * name, e.g. "A" plus "B" gives "AB", and request 202 lets onActivityResult relay its result.
     */
    public void viewChild(MyRegion region){
        Bundle bundle = new Bundle();
        bundle.putInt("type",1);
        bundle.putInt("pid",region.getRegion_id());
        bundle.putString("name",name +region.getName());
        startActivityForResult(new Intent(RegionSelectActivity.this,RegionSelectActivity.class).putExtras(bundle),202);
    }

    /**
     * Returns the leaf: "name" holds the full accumulated path and "regionId" its id, under result
     * code 204 that each parent picker recognizes.
     */
    public void finishSelect(MyRegion region){
        Intent intent = new Intent();
        intent.putExtra("name",name +region.getName());
        intent.putExtra("regionId",region.getRegion_id());
        setResult(204,intent);
        RegionSelectActivity.this.finish();
    }

    /**
     * msg is not shown; the method only swaps the progress layout for the no-message layout.
     */
    public void showNoMsg(String msg) {
        relPromsg.setVisibility(View.GONE);
        relNomsg.setVisibility(View.VISIBLE);
    }

    /**
     * A 204 from a child started with 202 or 203 is forwarded unchanged and this picker finishes
     * too; e.g. top → child → leaf tapped: the leaf returns 204, the child forwards and closes,
     * the top forwards and closes. Any other result, such as the user backing out, leaves this
     * level open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==203&&resultCode==204){
            setResult(204,data);
            RegionSelectActivity.this.finish();
        }
        if(requestCode==202&&resultCode==204){
            setResult(204,data);
            RegionSelectActivity.this.finish();
        }
    }



}

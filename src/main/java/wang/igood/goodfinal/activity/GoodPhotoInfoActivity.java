/*
 * Previews the photos handed over by the picker in a pager with a horizontal thumbnail strip, and
 * lets the user uncheck or recheck each one. The incoming list and limit arrive as intent extras.
 * initData sets the starting photo and count, and config redraws the checkbox, the titles and both
 * adapters from that state. The current page decides which photo the checkbox edits, and tapping a
 * strip item moves the pager. The send item returns the list, with its updated selected flags, to
 * the picker as RESULT_OK.
 */
package wang.igood.goodfinal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import wang.igood.base.activity.BaseActivity;
import wang.igood.base.adapter.DefaultRecyclerAdapter;
import wang.igood.base.adapter.DefaultViewPagerAdapter;
import wang.igood.base.handler.IDataChangeListener;
import wang.igood.base.handler.IDataLoadListener;
import wang.igood.goodfinal.R;
import wang.igood.goodfinal.domain.PhotoInfo;

public class GoodPhotoInfoActivity extends BaseActivity {
    private ViewPager viewPager;
    private DefaultViewPagerAdapter<PhotoInfo> adapter;
    private DefaultRecyclerAdapter<PhotoInfo> recyclerAdapter;
    private RecyclerView recyclerView;
    /**
     * Replaced in onCreate by the list from the intent; deselected photos stay in it, so they
     * remain visible and can be rechecked.
     */
    private List<PhotoInfo> selectedPhotoInfos = new ArrayList<>();
    private String title = "";
    private MenuItem sendMenuItem;
    private int maxPhotoSize = 0;
    /**
     * Number of photos in the list still flagged selected, kept in step by the checkbox listener.
     */
    private int currentSelectedSize = 0;
    private PhotoInfo currentPhotoInfo;
    /**
     * Index of the shown page in selectedPhotoInfos; the checkbox listener writes the edited photo
     * back at this index.
     */
    private int currentPhotoInfoPosition = 0;
    private CheckBox selectedCheckBox;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_photo_info);
        Intent intent = getIntent();
        selectedPhotoInfos = (List<PhotoInfo>) intent.getSerializableExtra("SELECTEDPHOTOS");
        maxPhotoSize = intent.getIntExtra("MAXPHOTOSIZE", 0);
        // Starts as list size over limit, for example 3/10; config later rebuilds it from
        // currentSelectedSize.
        title = selectedPhotoInfos.size() + "/" +maxPhotoSize;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_goodfinal, menu);
        sendMenuItem = menu.findItem(R.id.menu_goodfinal_send);
        // The send title here shows only the count, without the limit.
        sendMenuItem.setTitle("发送（"+currentSelectedSize+")");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == sendMenuItem.getItemId()){
            Intent intent = getIntent();
            // The launching intent is reused as the result, so its SELECTEDPHOTOS extra now
            // carries the edited list.
            intent.putExtra("SELECTEDPHOTOS", (Serializable)selectedPhotoInfos);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initView() {
        IDataChangeListener emptyListener = new IDataChangeListener() {
            @Override
            public void onDataChange(Object data) {

            }
        };

        // The strip adapter passes a position as an Integer, and the pager jumps to that page.
        IDataChangeListener pageListener = new IDataChangeListener() {
            @Override
            public void onDataChange(Object data) {
                viewPager.setCurrentItem((Integer)data);
            }
        };

        viewPager = (ViewPager)findViewById(R.id.activity_good_photo_viewpager);
        recyclerView = (RecyclerView)findViewById(R.id.activity_good_photo_recyclerview);
        // The pager adapter's changes need no reaction, so it gets a listener that does nothing.
        adapter = new DefaultViewPagerAdapter<>(R.layout.cell_normalimage, emptyListener, this);
        recyclerAdapter = new DefaultRecyclerAdapter<>(R.layout.cell_normalimage_v2, pageListener, this);
        selectedCheckBox = (CheckBox)findViewById(R.id.activity_good_photo_selected);

        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(lm);
        viewPager.setAdapter(adapter);
        recyclerView.setAdapter(recyclerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPhotoInfoPosition = position;
                currentPhotoInfo = selectedPhotoInfos.get(position);
                // Setting the checkbox here can fire the change listener, but the value matches
                // the new photo's flag, so the guard in config ignores it and the count stays the
                // same.
                selectedCheckBox.setChecked(currentPhotoInfo.isSelected());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData(IDataLoadListener listener) {
        if(selectedPhotoInfos != null && selectedPhotoInfos.size() > 0){
            currentPhotoInfo = selectedPhotoInfos.get(0);
            // The picker sends only photos flagged selected, so the count starts at the list size.
            currentSelectedSize = selectedPhotoInfos.size();
        }
        listener.onLoadFinish(null);
    }

    @Override
    protected void config() {
        if(currentPhotoInfo != null){
            selectedCheckBox.setChecked(currentPhotoInfo.isSelected());
        }else{
            selectedCheckBox.setChecked(false);
        }
        // For example, unchecking one of 3 photos with a limit of 10 turns the title from 3/10 to
        // 2/10 and the send item to 发送（2).
        title = currentSelectedSize + "/" +maxPhotoSize;
        getSupportActionBar().setTitle(title);
        // The listener is replaced on each config call and edits whichever photo is current at
        // toggle time.
        selectedCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only real changes count, which keeps programmatic setChecked calls from shifting
                // the total.
                if(currentPhotoInfo.isSelected() != isChecked) {
                    if(isChecked)++currentSelectedSize;
                    else --currentSelectedSize;

                    currentPhotoInfo.setSelected(isChecked);
                    selectedPhotoInfos.set(currentPhotoInfoPosition, currentPhotoInfo);
                    // This nested config call sets the checkbox to the value it already has, so no
                    // further change event follows.
                    config();
                }
            }
        });

        if(sendMenuItem != null) {
            sendMenuItem.setTitle("发送（" + currentSelectedSize + ")");
        }
        // Both views share the same list, so strip positions and pager pages stay aligned.
        adapter.setData(selectedPhotoInfos);
        recyclerAdapter.setData(selectedPhotoInfos);
        adapter.notifyDataSetChanged();
        recyclerAdapter.notifyDataSetChanged();
    }
}

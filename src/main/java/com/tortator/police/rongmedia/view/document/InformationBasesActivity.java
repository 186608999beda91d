/*
 * Lists the sub-folders of one folder opened from DocumentFragment, with the same type pop-up and
 * keyword search and DocumentPresenter as the data source. getIntentData reads that folder, and
 * initWidget restores its keyword and level into the search box and the type label. initData loads
 * the type list, whose callback preselects the presenter's default type. Searches and type choices
 * call toGetFolders with the folder, keyword and level. setFolderList writes the returned keyword
 * and level back into the same folder object, and tapping a sub-folder passes both the parent and
 * the tapped folder to DocListActivity.
 */
package com.tortator.police.rongmedia.view.document;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.contract.IBaseDocumentContract;
import com.tortator.police.rongmedia.databinding.ActivityDocInformationBasesBinding;
import com.tortator.police.rongmedia.presenter.DocumentPresenter;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.adapter.CommonFolderAdapter;
import com.tortator.police.rongmedia.view.base.AbsBaseActivity;
import com.tortator.police.rongmedia.view.widget.BottomPopWin;

import java.util.List;

/*
 *  按月划分的资料库
 */
public class InformationBasesActivity extends AbsBaseActivity<ActivityDocInformationBasesBinding>
    implements IBaseDocumentContract.IBaseViewCallback {
  private DocumentPresenter mPresenter;
  private CommonFolderAdapter mFolderAdapter;
  private BottomPopWin mDocTypePopWin;
  /**
   * Starts as the incoming folder's level and is replaced by the id of any type picked later; it
   * stays null if the folder had no level and nothing is picked.
   */
  private String level;//1:视频；2:图片；3:音频；4:文本；其余:全部
  /**
   * ivBack closes this screen, while search and the type selector behave as in DocumentFragment.
   */
  private final View.OnClickListener mClickListener = v -> {
    int id = v.getId();
    if (id == R.id.ivBack) {//返回
      finish();
    } else if (id == R.id.tvSearch) {//查询
      toGetFolders();
    } else if (id == R.id.lyPopWin) {//选择文档类型
      mDocTypePopWin.show();
    }
  };
  //记录选中项目
  private final AbsBaseAdapter.OnItemClickListener mItemClickListener = new AbsBaseAdapter.OnItemClickListener() {
    @Override
    public void onItemClick(View view, int position) {
      int id = view.getId();
      if (id == R.id.itemPopWin) {
        //选择文档类型
        setDocumentType(position);
        toGetFolders();
      } else if (id == R.id.itemFolder) {
        //选择文件夹
        Intent intent = new Intent(getContext(), DocListActivity.class);
        // The parent folder carries the keyword and level last set by setFolderList.
        intent.putExtra("folder", mFolder);
        // The tapped sub-folder goes under its own key, next to the parent folder.
        intent.putExtra("informationBaseFolder", mFolderAdapter.getData(position));
        startActivity(intent);
      }
    }
  };
  /**
   * Must be non-null: initWidget, toGetFolders and setFolderList all dereference it, so
   * getIntentData has to fill it before initWidget runs.
   */
  private BaseFolderEntity mFolder;

  @Override
  protected ActivityDocInformationBasesBinding bindView() {
    return ActivityDocInformationBasesBinding.inflate(getLayoutInflater());
  }

  @Override
  protected void getIntentData() {
    super.getIntentData();
    // The cast expects the Serializable BaseFolderEntity that DocumentFragment puts under
    // "folder".
    mFolder = (BaseFolderEntity) getIntent().getSerializableExtra("folder");
  }

  @Override
  protected void initWidget() {
    super.initWidget();
    getBindingView().lyTitle.tvTitle.setText(R.string.document_title);
    getBindingView().tvMonth.setText(mFolder.getName());
    // The label only changes for a non-empty level. For example, "3" shows 音频, and any other
    // unlisted value such as "0" falls to 全部. An empty level leaves the label blank so the hint
    // set below shows.
    if (!TextUtils.isEmpty(mFolder.getLevel())) {
      level = mFolder.getLevel();
      switch (level) {
        case "1"://1:视频
          getBindingView().lyPopWin.tvShowPopWin.setText("视频");
          break;
        case "2"://图片
          getBindingView().lyPopWin.tvShowPopWin.setText("图片");
          break;
        case "3"://音频
          getBindingView().lyPopWin.tvShowPopWin.setText("音频");
          break;
        case "4"://文本
          getBindingView().lyPopWin.tvShowPopWin.setText("文本");
          break;
        default://全部
          getBindingView().lyPopWin.tvShowPopWin.setText("全部");
          break;
      }
    }
    // The keyword is restored only when non-empty, so an empty one leaves the box untouched.
    if (!TextUtils.isEmpty(mFolder.getKeyword())) {
      getBindingView().lyKeyword.etKeyword.setText(mFolder.getKeyword());
    }
    mDocTypePopWin = new BottomPopWin(getContext(), getBindingView().getRoot());
    // The hint appears only while the label text set above is empty.
    getBindingView().lyPopWin.tvShowPopWin.setHint(R.string.document_pop_win_hint);
    getBindingView().lvFolders.setLayoutManager(new LinearLayoutManager(getContext()));
    mFolderAdapter = new CommonFolderAdapter();
    getBindingView().lvFolders.setAdapter(mFolderAdapter);
  }

  @Override
  protected void initListener() {
    super.initListener();
    getBindingView().lyTitle.ivBack.setOnClickListener(mClickListener);
    getBindingView().lyKeyword.tvSearch.setOnClickListener(mClickListener);
    getBindingView().lyPopWin.getRoot().setOnClickListener(mClickListener);
    mDocTypePopWin.setOnItemClickListener(mItemClickListener);
    mFolderAdapter.setOnItemClickListener(mItemClickListener);
  }

  private void setDocumentType(int position) {
    mDocTypePopWin.setSelectPosition(position);
    BasePopWinItem item = mDocTypePopWin.getItem(position);
    // String concatenation turns the id into the same kind of code the level switch reads; for
    // example, id 2 gives "2".
    level = item.getId() + "";
    getBindingView().lyPopWin.tvShowPopWin.setText(item.getTitle());
    //选中某一项然后关闭底部弹框
    mDocTypePopWin.dismiss();
  }

  @Override
  protected void initPresenter() {
    super.initPresenter();
    mPresenter = new DocumentPresenter(getActivity());
    mPresenter.attachView(this);
  }

  @Override
  protected void initData() {
    super.initData();
    //加载完布局后自动获取数据
    toGetPopWinConditions();
  }

  /**
   * 获取 视频/图片/音频/文档 类型
   */
  @Override
  public void toGetPopWinConditions() {
    mPresenter.getDocumentTypes("");
  }

  /**
   * 获取文档类型列表
   *
   * @param data            :文档类型列表
   * @param defaultCategory:默认文档类型
   */
  @Override
  public void setPopWinConditionList(List<BasePopWinItem> data, String defaultCategory) {
    // Stays -1 when no item id equals defaultCategory. The loop does not break, so if several
    // items match, the last one is used.
    int position = -1;
    for (int i = 0; i < data.size(); i++) {
      if (String.valueOf(data.get(i).getId()).equals(defaultCategory)) {
        position = i;
      }
    }
    //设置列表并选中默认文档类型
    mDocTypePopWin.setItems(data);
    // The items are set first so that position indexes the new list.
    mDocTypePopWin.setCurrentItem(position);
  }

  //  按月分组获取卷宗列表
  @Override
  public void toGetFolders() {
    String keyword = getBindingView().lyKeyword.etKeyword.getText().toString();
    // Results are limited to the opened folder and filtered by the typed keyword and the current
    // level field.
    mPresenter.getInformationBases(mFolder, keyword, level, "");
  }

  /**
   * 获取文件列表
   *
   * @param data     :文件
   * @param keyword  :查询关键字
   * @param level    :视频/图片/音频/文档型
   * @param reviewer :查询/审核者状态
   */
  @Override
  public void setFolderList(List<BaseFolderEntity> data, String keyword, String level, String reviewer) {
    // Updating the shared parent folder means the next DocListActivity gets the filter that
    // produced the shown list.
    mFolder.setKeyword(keyword);
    mFolder.setLevel(level);
    mFolderAdapter.setDatas(data);
  }

  /**
   * 提示无数据
   */
  @Override
  public void showNoData(boolean isData) {
    // A true argument shows the no-data layout and false hides it.
    getBindingView().lyNoData.getRoot().setVisibility(isData ? View.VISIBLE : View.GONE);
  }

  @Override
  protected void onDestroy() {
    // Detaching before super.onDestroy stops presenter callbacks from reaching a finished
    // activity.
    mPresenter.detachView();
    super.onDestroy();
  }

  @Override
  public void setDocumentList(List<DocumentEntity> data) {
    //不用
  }

  @Override
  public void setReviewRecordList(List<ReviewRecord> records) {
    //不用
  }

  @Override
  public void docOperationToast(String text) {
    //不用
  }

  @Override
  public void setFolderFragments(int month) {
    //不用
  }

  @Override
  public void reportSuccess() {
    //不用
  }

  @Override
  public void reviewSuccess() {
    //不用
  }

  @Override
  public void setCategoryList(List<BaseCategory> dataList) {
    //不用
  }

  @Override
  public void hideCategoryList() {
    //不用
  }

  @Override
  public void setDocOperationList(List<BasePopWinItem> dataList) {
    //不用
  }

  @Override
  public void toPopWinWenDangstatus() {
    //不用
  }

  @Override
  public void setPopWinWenDangstatus(List<BasePopWinItem> data, String defaultCategory) {
    //不用
  }
}

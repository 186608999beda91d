/*
 * Shows the document library: a bottom pop-up of document types and a list of folders, loaded
 * through DocumentPresenter with this fragment as its view callback. initData requests the type
 * list, which returns through setPopWinConditionList. A search tap or a type choice calls
 * toGetFolders, and the folders come back in setFolderList, which also stores the keyword and
 * level the presenter sends with them. Tapping a folder copies those two values into the folder
 * entity before opening InformationBasesActivity, so that screen starts with the same filter.
 */
package com.tortator.police.rongmedia.view.document;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.contract.IBaseDocumentContract;
import com.tortator.police.rongmedia.databinding.FragmentDocumentBinding;
import com.tortator.police.rongmedia.presenter.DocumentPresenter;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.adapter.CommonFolderAdapter;
import com.tortator.police.rongmedia.view.base.AbsBaseFragment;
import com.tortator.police.rongmedia.view.widget.BottomPopWin;

import java.util.List;

/*
 *  文档库
 */
public final class DocumentFragment extends AbsBaseFragment<FragmentDocumentBinding>
    implements IBaseDocumentContract.IBaseViewCallback {
  private DocumentPresenter mPresenter;
  private CommonFolderAdapter mFolderAdapter;
  private BottomPopWin mDocTypePopWin;
  //  查询关键字
  private String name;
  /**
   * Only setFolderList assigns this field, so it holds the level sent with the shown list and
   * stays null until the first list arrives.
   */
  private String level;//1:视频；2:图片；3:音频；4:文本；其余:全部
  //记录选中项目
  private final AbsBaseAdapter.OnItemClickListener mItemClickListener = (view, position) -> {
    // One listener serves both the type pop-up and the folder adapter, and the clicked view's id
    // tells them apart.
    int id = view.getId();
    if (id == R.id.itemPopWin) {
      //选择文档类型
      setDocumentType(position);
      // Picking a type reloads the folders at once with the new pop-up selection.
      toGetFolders();
    } else if (id == R.id.itemFolder) {
      //选择文件夹
      Intent intent = new Intent(getContext(), InformationBasesActivity.class);
      // The adapter's own entity is changed in place, using the keyword and level from the last
      // setFolderList rather than unsearched text in the edit box.
      BaseFolderEntity folder = mFolderAdapter.getData(position);
      folder.setKeyword(name);
      folder.setLevel(level);
      // InformationBasesActivity reads this back with getSerializableExtra under the same "folder"
      // key.
      intent.putExtra("folder", folder);
      startActivity(intent);
    }
  };

  @Override
  protected FragmentDocumentBinding bindingView(LayoutInflater inflater, ViewGroup container) {
    return FragmentDocumentBinding.inflate(inflater, container, false);
  }

  @Override
  protected void initWidget() {
    super.initWidget();
    // The pop-up is anchored to the root view; initListener dereferences it and mFolderAdapter, so
    // both must exist before that runs.
    mDocTypePopWin = new BottomPopWin(getContext(), getBindingView().getRoot());
    getBindingView().lyPopWin.tvShowPopWin.setHint(R.string.document_pop_win_hint);
    getBindingView().lvFolders.setLayoutManager(new LinearLayoutManager(getContext()));
    mFolderAdapter = new CommonFolderAdapter();
    getBindingView().lvFolders.setAdapter(mFolderAdapter);
  }

  @Override
  protected void initListener() {
    super.initListener();
    getBindingView().lyKeyword.tvSearch.setOnClickListener(mClickListener);
    getBindingView().lyPopWin.getRoot().setOnClickListener(mClickListener);
    mDocTypePopWin.setOnItemClickListener(mItemClickListener);
    mFolderAdapter.setOnItemClickListener(mItemClickListener);
  }

  //查询与选择文档类型的点击事件
  private final View.OnClickListener mClickListener = v -> {
    // Handles the search button and the type-selector row, both registered in initListener.
    int id = v.getId();
    if (id == R.id.tvSearch) {//查询
      toGetFolders();
    } else if (id == R.id.lyPopWin) {//选择文档类型
      mDocTypePopWin.show();
    }
  };

  private void setDocumentType(int position) {
    // The pop-up marks the row as selected first, then its title is copied into the selector
    // label.
    mDocTypePopWin.setSelectPosition(position);
    BasePopWinItem item = mDocTypePopWin.getItem(position);
    getBindingView().lyPopWin.tvShowPopWin.setText(item.getTitle());
    //选中某一项然后关闭底部弹框
    mDocTypePopWin.dismiss();
  }

  @Override
  protected void initPresenter() {
    super.initPresenter();
    mPresenter = new DocumentPresenter(getActivity());
    // Attaching routes the presenter's callbacks to this fragment; onDestroyView detaches it
    // again.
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
    // The result arrives in setPopWinConditionList.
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
    // defaultCategory is not read here, so this method preselects no type.
    mDocTypePopWin.setItems(data);
  }

  //  按月分组获取卷宗列表
  @Override
  public void toGetFolders() {
    // The keyword is read from the edit box when the search runs and may be empty.
    String keyword = getBindingView().lyKeyword.etKeyword.getText().toString();
    // The type filter is the pop-up's current item, and the result arrives in setFolderList.
    mPresenter.getMonthFolders(keyword, mDocTypePopWin.getCurrentItem(), "reviewerCondition");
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
    // Kept for the folder click, which forwards them to the next screen.
    this.name = keyword;
    this.level = level;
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
  public void onDestroyView() {
    // Detaching before the view goes away keeps later callbacks from touching a destroyed binding.
    mPresenter.detachView();
    super.onDestroyView();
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

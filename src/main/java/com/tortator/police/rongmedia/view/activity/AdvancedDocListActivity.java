/*
 * Shows a filterable list of documents for an advanced-record category, with a keyword field, an
 * honor-level popup and a document-status popup, and opens the group or the person editor
 * depending on the category title. initWidget pre-fills the filter texts from the category's
 * goodAt and reviewerCondition codes and keeps those codes in level and condition. initData then
 * asks the presenter for both popup lists, which come back through setPopWinConditionList and
 * setPopWinWenDangstatus and select the matching item; getDocuments reads the selections on every
 * refresh. Review, delete, download and report actions go straight to AdvancedPresenter. Feedback
 * runs through FeedBackTianXieDialog on the shared modifyBody: pictures come from PictureSelector,
 * local files are uploaded one at a time, and then the feedback is posted.
 */
package com.tortator.police.rongmedia.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.Attachment;
import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.ModifyBody;
import com.tortator.police.rongmedia.databinding.LayoutDocLibFilterAdvancedBinding;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.presenter.AdvancedPresenter;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.RankService;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.service.UserService;
import com.tortator.police.rongmedia.view.activity.advance.AdvancedGroupActivity;
import com.tortator.police.rongmedia.view.activity.advance.AdvancedPersonActivity;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.base.AbsBaseDocListActivity;
import com.tortator.police.rongmedia.view.widget.BottomPopWin;
import com.tortator.police.rongmedia.view.widget.FeedBackTianXieDialog;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class AdvancedDocListActivity
		extends AbsBaseDocListActivity<LayoutDocLibFilterAdvancedBinding, AdvancedPresenter>
		implements FeedBackTianXieDialog.DialogListener {
	/**
	 * Honor-level popup; its current item is passed to getDocuments as the level filter.
	 */
	private BottomPopWin mHonorLevelPopWin;
	/**
	 * Document-status popup; the id of its current item becomes the conditionId filter in
	 * getDocuments.
	 */
	private BottomPopWin mWenDangPopWin;
	/**
	 * Feedback dialog; showFeedBack, addPic and initMyData each replace it with a new instance
	 * built on modifyBody.
	 */
	private FeedBackTianXieDialog feedBackTianXieDialog;

	/**
	 * Spinner shown during feedback upload; dismissed after the final post succeeds or after any
	 * failed request.
	 */
	private KProgressHUD hud;

	@Override
	protected void initWidget() {
		super.initWidget();
		getBindingView().lyTitle.tvTitle.setText(mCategory.getTitle());
		if (!TextUtils.isEmpty(mCategory.getName())) {
			getFilterView().lyKeyword.etKeyword.setText(mCategory.getName());
		}
		//进度加载条初始化
		hud = KProgressHUD.create(this)
				.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
		hud.setSize(80,80);
		getFilterView().lyPopWin.tvShowPopWin.setHint(R.string.advanced_pop_win_hint);
		getFilterView().tvWendang.setHint(R.string.please_select_doc_status);
		// Codes "0" to "6" get a status label, and any other code leaves the text unchanged. The
		// code is kept in condition so the status list can preselect it and getDocuments can fall
		// back to it.
		if (!TextUtils.isEmpty(mCategory.getReviewerCondition())) {
			condition = mCategory.getReviewerCondition();
			switch (condition) {
				case "0":
					getFilterView().tvWendang.setText("全部");
					break;
				case "1":
					getFilterView().tvWendang.setText("待市一审");
					break;
				case "2":
					getFilterView().tvWendang.setText("待市二审");
					break;
				case "3":
					getFilterView().tvWendang.setText("待市三审");
					break;
				case "4":
					getFilterView().tvWendang.setText("待县级审");
					break;
				case "5":
					getFilterView().tvWendang.setText("已通过");
					break;
				case "6":
					getFilterView().tvWendang.setText("已撤回");
					break;
			}
		}
		// Created empty; its items arrive later through setPopWinWenDangstatus.
		mWenDangPopWin = new BottomPopWin(getContext(), getBindingView().getRoot());
		// Codes "1" to "4" get a level label and any other non-empty code shows "全部". The code is
		// kept in level and sent with getHonorLevels.
		if (!TextUtils.isEmpty(mCategory.getGoodAt())) {
			level = mCategory.getGoodAt();
			switch (level) {
				case "1":
					getFilterView().lyPopWin.tvShowPopWin.setText("国家级");
					break;
				case "2":
					getFilterView().lyPopWin.tvShowPopWin.setText("省级");
					break;
				case "3":
					getFilterView().lyPopWin.tvShowPopWin.setText("市级");
					break;
				case "4":
					getFilterView().lyPopWin.tvShowPopWin.setText("县级");
					break;
				default:
					getFilterView().lyPopWin.tvShowPopWin.setText("全部");
					break;
			}
		}

		// Created empty; its items arrive later through setPopWinConditionList.
		mHonorLevelPopWin = new BottomPopWin(getContext(), getBindingView().getRoot());
	}

	@Override
	protected LayoutDocLibFilterAdvancedBinding bindFilterView() {
		return LayoutDocLibFilterAdvancedBinding.inflate(getLayoutInflater(), getBindingView().getRoot(), false);
	}

	@Override
	protected void initListener() {
		super.initListener();
		getFilterView().lyKeyword.tvSearch.setOnClickListener(this);
		getFilterView().lyPopWin.getRoot().setOnClickListener(this);
		mHonorLevelPopWin.setOnItemClickListener(mHonorLevelClickListener);

		getFilterView().llWendang.setOnClickListener(this);
		getFilterView().tvWendang.setOnClickListener(this);
		// Marking the item as selected is what lets getDocuments read its id. The list then
		// reloads with the new status.
		mWenDangPopWin.setOnItemClickListener(new AbsBaseAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View child, int position) {
				mWenDangPopWin.setSelectPosition(position);
				final BasePopWinItem item = mWenDangPopWin.getItem(position);
				getFilterView().tvWendang.setText(item.getTitle());
				mWenDangPopWin.dismiss();
				refreshLayout.autoRefresh();
			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		final int id = v.getId();
		// The search button reloads with the current keyword; both the status row and its text
		// open the status popup.
		if (id == R.id.tvSearch) {
			refreshLayout.autoRefresh();
		} else if (id == R.id.lyPopWin) {
			mHonorLevelPopWin.show();
		} else if (id == R.id.llWendang || id == R.id.tvWendang) {
			mWenDangPopWin.show();
		}
	}

	/**
	 * An item with id 100 sets empty text, so the hint set in initWidget shows again. That item
	 * still becomes the current item passed to getDocuments.
	 */
	private final AbsBaseAdapter.OnItemClickListener mHonorLevelClickListener = new AbsBaseAdapter.OnItemClickListener() {
		@Override
		public void onItemClick(View child, int position) {
			mHonorLevelPopWin.setSelectPosition(position);
			final BasePopWinItem item = mHonorLevelPopWin.getItem(position);
			String title = (item.getId() == 100) ? "" : item.getTitle();
			getFilterView().lyPopWin.tvShowPopWin.setText(title);
			mHonorLevelPopWin.dismiss();
			refreshLayout.autoRefresh();
		}
	};

	@Override
	protected void createDoc() {
		// The title "先进集体库" selects the group editor and any other title the person editor; both
		// are opened in "add" mode with a fresh empty DocumentEntity.
		DocumentEntity document = new DocumentEntity();
		if (getCategory().getTitle().equals("先进集体库")) {
			Intent intent = new Intent(this, AdvancedGroupActivity.class);
			intent.putExtra("type", "add");
			intent.putExtra("category_key", getCategory());
			intent.putExtra("document",document);
			startActivity(intent);
		} else {
			Intent intent = new Intent(this, AdvancedPersonActivity.class);
			intent.putExtra("type", "add");
			intent.putExtra("category_key", getCategory());
			intent.putExtra("document",document);
			startActivity(intent);
		}
	}

	@Override
	protected Class getDocDetailClass() {
		// Uses the same title test as createDoc, so details and creation open the same editor.
		if (getCategory().getTitle().equals("先进集体库")) {
			return AdvancedGroupActivity.class;
		} else {
			return AdvancedPersonActivity.class;
		}
	}

	@Override
	protected void moveAgree(int position, int targetPosition) {

	}

	@Override
	protected void getReviewRecords(DocumentEntity document) {
		getPresenter().getReviewRecords(getCategory(), document);
	}

	@Override
	protected void deleteDoc(DocumentEntity document) {
		getPresenter().delete(getCategory(), document);
	}

	@Override
	protected void downLoad(DocumentEntity document) {
		getPresenter().downLoad(document);
	}

	@Override
	protected void setUrgent(DocumentEntity document) {
		getPresenter().setUrgent(document);
	}

	@Override
	protected void showFeedBack(DocumentEntity documentEntity) {
		// Resets the shared modifyBody for this document. The one blank Attachment stays last as a
		// placeholder: addPic inserts in front of it, uploadFile stops when it reaches it, and
		// uploadParams leaves the last entry out of imgUrl.
		modifyBody.setMediaId(String.valueOf(documentEntity.getId()));
		modifyBody.setWebUrl("");
		modifyBody.setFeedbackUser("");
		modifyBody.setSelectPosition(0);
		modifyBody.setImgUrl("");
		modifyBody.setPublicCompany("");
		List<Attachment> imgList = new ArrayList<>();
		//默认添加一张图片
		imgList.add(new Attachment());
		modifyBody.setAttachments(imgList);

		feedBackTianXieDialog = new FeedBackTianXieDialog(AdvancedDocListActivity.this, modifyBody, this);
		feedBackTianXieDialog.show();
	}

	@Override
	protected void reviewAgree(DocumentEntity document, int level) {
		getPresenter().reviewAgree(getCategory(), document, level);
	}

	@Override
	protected void reviewAgree(int id) {
		getPresenter().reviewAgree(getCategory(), id);
	}

	@Override
	protected void reviewReject(DocumentEntity document, String reason) {
		getPresenter().reviewReject(getCategory(), document, reason);
	}

	@Override
	protected void report(DocumentEntity document) {
		getPresenter().report(getCategory(), document);
	}

	@Override
	protected AdvancedPresenter createPresenter() {
		return new AdvancedPresenter(getActivity());
	}

	@Override
	protected void initData() {
		// The codes read in initWidget are sent here so each returned list can preselect its item.
		toGetPopWinConditions();
		toPopWinWenDangstatus();
		super.initData();
	}
	/**
	 * Codes taken from the category in initWidget; empty when the category gives none.
	 */
	String level="";
	String condition="";
	@Override
	public void toGetPopWinConditions() {
		getPresenter().getHonorLevels(level);
	}

	@Override
	public void toPopWinWenDangstatus() {
		getPresenter().getWenDangStatus(condition);
	}

	@Override
	public void setPopWinWenDangstatus(List<BasePopWinItem> items, String conditionId) {
		// Matches item ids against the condition field. The last match wins, and -1 means nothing
		// is selected. Example: condition "2" with the item whose id is 2 at index 3 selects index
		// 3.
		final int size = items.size();
		int bannerIndex = -1;
		for (int i = 0; i < size; i++) {
			final BasePopWinItem item = items.get(i);
			int conditionIds = item.getId();
			if (String.valueOf(conditionIds).equals(condition)) {
				bannerIndex = i;
			}
		}
		mWenDangPopWin.setItems(items);
		mWenDangPopWin.setCurrentItem(bannerIndex);
	}
	@Override
	public void setPopWinConditionList(List<BasePopWinItem> items, String conditionId) {
		// Same selection as the status list, but compares against the conditionId argument.
		final int size = items.size();
		int bannerIndex = -1;
		for (int i = 0; i < size; i++) {
			final BasePopWinItem item = items.get(i);
			int conditionIds = item.getId();
			if (String.valueOf(conditionIds).equals(conditionId)) {
				bannerIndex = i;
			}
		}
		mHonorLevelPopWin.setItems(items);
		mHonorLevelPopWin.setCurrentItem(bannerIndex);
	}

	@Override
	protected void getDocuments(int page) {
		BaseFolderEntity folder = getFolder();
		String keyword = getFilterView().lyKeyword.etKeyword.getText().toString();
		// Uses the selected status id, then the category's condition, then an empty string, in
		// that order. Example: no selection and condition "5" gives "5".
		String conditionId = mWenDangPopWin.getCurrentItem() != null ? mWenDangPopWin.getCurrentItem().getId() + "" : !TextUtils.isEmpty(condition) ? condition : "";
		getPresenter().getDocuments(getCategory(), page, folder.getBaseOrganId(), keyword, mHonorLevelPopWin.getCurrentItem(), conditionId);
	}
	//点击请求添加反馈意见
	@Override
	public void sendModifyBody(ModifyBody modifyBody) {
		// Keeps the dialog's edits, then opens the picture picker with request code 21, which
		// onActivityResult handles.
		this.modifyBody = modifyBody;
		PictureSelector.create(this, 21).selectPicture(false);
	}

	//点击提交数据
	@Override
	public void submitData(ModifyBody modifyBody) {
		// Uploads start from modifyBody's selectPosition, which showFeedBack and addPic set to 0.
		this.modifyBody=modifyBody;
		uploadFile(modifyBody);
	}

	/**
	 * Walks the attachments from selectPosition, recursing once per entry. If there is one
	 * attachment or fewer, only the placeholder exists and the feedback posts at once. Trace for
	 * [local A, "http…" B, placeholder] at position 0: A uploads and gets its server URL, B is
	 * skipped, and the empty placeholder triggers uploadParams.
	 */
	private void uploadFile(ModifyBody modifyBody1){
		if (!hud.isShowing()){
			hud.show();
		}
		if (modifyBody1.getAttachments().size()<=1){
			uploadParams();
		}else {
			//图片
			int current = modifyBody1.getSelectPosition();
			Attachment attachment = modifyBody1.getAttachments().get(current);
			String fileUrl = attachment.getFileUrl();
			if (!TextUtils.isEmpty(fileUrl)){
				// URLs starting with "http" are already on the server, so they only advance the
				// position.
				if (fileUrl.startsWith("http")){
					if (current<modifyBody1.getAttachments().size()-1){
						modifyBody1.setSelectPosition(current+1);
						uploadFile(modifyBody1);
					}
				}else {
					File file = new File(attachment.getFileUrl());
					RetrofitManager.getInstance().create(UserService.class)
							.uploadFile(createBodyPart(file))
							.enqueue(new BaseCallback<BaseResponse<Attachment>>(this) {
								@Override
								public void onSuccess(BaseResponse<Attachment> response) {
								    String fileUrl = response.getData().getFileUrl();
								    // At this point selectPosition still equals current, so the
								    // server URL replaces the local path in place.
								    modifyBody1.getAttachments().get(modifyBody1.getSelectPosition()).setFileUrl(fileUrl);
									if (current<modifyBody1.getAttachments().size()-1){
										modifyBody1.setSelectPosition(current+1);
										uploadFile(modifyBody1);
									}
								}

								@Override
								public void onFailed(String msg) {
									// Reopens the dialog with the same modifyBody, so URLs already
									// uploaded are kept.
									hud.dismiss();
									initMyData();
								}
							});
				}
			}else {
				uploadParams();
			}
		}

	}

	private void uploadParams(){
		// Joins the non-empty URLs of every entry except the last, each followed by a comma.
		// Example: ["u1", "u2", ""] gives "u1,u2,". With only the placeholder, imgUrl keeps its
		// earlier value.
		List<Attachment> attachments1 = modifyBody.getAttachments();
		//去除多余的空字符串
		if (attachments1.size()>1){
			int size = attachments1.size()-1;
			String url="";
			for (int i=0;i<size;i++){
				if (!TextUtils.isEmpty(modifyBody.getAttachments().get(i).getFileUrl())){
					url+=(modifyBody.getAttachments().get(i).getFileUrl()+",");
				}
			}
			modifyBody.setImgUrl(url);
		}
		// On success the list reloads; on failure the dialog reopens for another try.
		RetrofitManager.getInstance().create(RankService.class)
				.modifyFeedback(modifyBody)
				.enqueue(new BaseCallback<BaseResponse<String>>(this) {
					@Override
					public void onSuccess(BaseResponse<String> response) {
						hud.dismiss();
						Toast.makeText(AdvancedDocListActivity.this, "操作成功", Toast.LENGTH_LONG).show();
						refreshLayout.autoRefresh();
					}

					@Override
					public void onFailed(String msg) {
						hud.dismiss();
						initMyData();
					}
				});
	}

	private void initMyData() {
		feedBackTianXieDialog = new FeedBackTianXieDialog(AdvancedDocListActivity.this, modifyBody, this);
		feedBackTianXieDialog.show();
	}


	/**
	 * Sends the file as form field "file" with a UTF-8 URL-encoded filename. If encoding throws,
	 * this returns null.
	 */
	private MultipartBody.Part createBodyPart(File file){
		RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
		MultipartBody.Part part = null;
		try {
			part = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(),"UTF-8"), requestBody);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return part;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 21 matches the request made in sendModifyBody; null data, as when the picker is
		// cancelled, is ignored.
		if (requestCode == 21){
			if (data!=null){
				PictureBean pictureBean = data.getParcelableExtra("picture_result");
				addPic(pictureBean.getPath());
			}
		}
	}

	private void addPic(String path) {
		// Inserting at the front keeps the placeholder last. Resetting to 0 makes the next upload
		// start from the first picture.
		modifyBody.getAttachments().add(0,new Attachment(path));
		modifyBody.setSelectPosition(0);
		feedBackTianXieDialog = new FeedBackTianXieDialog(AdvancedDocListActivity.this, modifyBody, this);
		feedBackTianXieDialog.show();
	}

}

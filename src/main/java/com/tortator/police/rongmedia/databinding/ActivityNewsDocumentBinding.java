/*
 * Ties the views of the activity_news_document layout to typed fields, so callers reach each one
 * without doing their own lookups. A caller can inflate the layout through either inflate method,
 * both of which pass the new root to bind. A caller can also hand an existing root straight to
 * bind. bind looks up thirteen ids under that root in a fixed order. It either returns an instance
 * with every field set or throws on the first id it cannot find, so a returned binding never holds
 * a missing view.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

/**
 * A view binding class for the layout {@code activity_news_document.xml}
 */
public final class ActivityNewsDocumentBinding implements ViewBinding {
  /**
   * The view bind received, after its cast to LinearLayout; getRoot returns this same object.
   */
  private final LinearLayout rootView;

  /**
   * The {@code R.id.authorName} view from {@code activity_news_document.xml}.
   */
  @NonNull
  public final EditText authorName;

  /**
   * The {@code R.id.content} view from {@code activity_news_document.xml}.
   */
  @NonNull
  public final EditText content;

  /**
   * The {@code R.id.gaoJianTuPianImgList} view from {@code activity_news_document.xml}.
   */
  @NonNull
  public final RecyclerView gaoJianTuPianImgList;

  /**
   * The {@code R.id.inputUserName} view from {@code activity_news_document.xml}.
   */
  @NonNull
  public final EditText inputUserName;

  /**
   * The {@code R.id.level} view from {@code activity_news_document.xml}.
   */
  @NonNull
  public final TextView level;

  /**
   * The {@code R.id.lyTitle} view from {@code activity_news_document.xml}.
   */
  @NonNull
  public final LayoutTitleBinding lyTitle;

  /**
   * The {@code R.id.menu} view from {@code activity_news_document.xml}.
   */
  @NonNull
  public final EditText menu;

  /**
   * The {@code R.id.organ} view from {@code activity_news_document.xml}.
   */
  @NonNull
  public final EditText organ;

  /**
   * The {@code R.id.publicDate} view from {@code activity_news_document.xml}.
   */
  @NonNull
  public final TextView publicDate;

  /**
   * The {@code R.id.publicMedia} view from {@code activity_news_document.xml}.
   */
  @NonNull
  public final EditText publicMedia;

  /**
   * The {@code R.id.title} view from {@code activity_news_document.xml}.
   */
  @NonNull
  public final EditText title;

  /**
   * The {@code R.id.tvCreate} view from {@code activity_news_document.xml}.
   */
  @NonNull
  public final TextView tvCreate;

  /**
   * The {@code R.id.yongGaoJietuImgList} view from {@code activity_news_document.xml}.
   */
  @NonNull
  public final RecyclerView yongGaoJietuImgList;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each final field is non-null
   * and is set exactly once here.
   */
  private ActivityNewsDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText authorName, @NonNull EditText content,
      @NonNull RecyclerView gaoJianTuPianImgList, @NonNull EditText inputUserName,
      @NonNull TextView level, @NonNull LayoutTitleBinding lyTitle, @NonNull EditText menu,
      @NonNull EditText organ, @NonNull TextView publicDate, @NonNull EditText publicMedia,
      @NonNull EditText title, @NonNull TextView tvCreate,
      @NonNull RecyclerView yongGaoJietuImgList) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.content = content;
    this.gaoJianTuPianImgList = gaoJianTuPianImgList;
    this.inputUserName = inputUserName;
    this.level = level;
    this.lyTitle = lyTitle;
    this.menu = menu;
    this.organ = organ;
    this.publicDate = publicDate;
    this.publicMedia = publicMedia;
    this.title = title;
    this.tvCreate = tvCreate;
    this.yongGaoJietuImgList = yongGaoJietuImgList;
  }

  /**
   * Returns the top of the bound tree, the very object given to bind, so changes made through it
   * affect the displayed layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a parent
   * and the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityNewsDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here; passing false keeps the inflater
    // from attaching, so attachment happens once, in the step below.
    View root = inflater.inflate(R.layout.activity_news_document, parent, false);
    // A true flag needs a non-null parent, or addView is called on null and throws
    // NullPointerException; the view is attached before bind runs, so it stays attached even if
    // bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that holds this layout's ids, not just one from inflate; the root itself
   * must be a LinearLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityNewsDocumentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.authorName;
      // findViewById searches rootView and its descendants; the result is cast to the declared
      // type, so a view with this id but another class throws ClassCastException instead of being
      // reported as missing.
      EditText authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gaoJianTuPianImgList;
      RecyclerView gaoJianTuPianImgList = rootView.findViewById(id);
      if (gaoJianTuPianImgList == null) {
        break missingId;
      }

      id = R.id.inputUserName;
      EditText inputUserName = rootView.findViewById(id);
      if (inputUserName == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.lyTitle;
      // The included title layout is fetched as a plain View and passed to
      // LayoutTitleBinding.bind; any exception from that call leaves this method directly.
      View lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_lyTitle = LayoutTitleBinding.bind(lyTitle);

      id = R.id.menu;
      EditText menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.organ;
      EditText organ = rootView.findViewById(id);
      if (organ == null) {
        break missingId;
      }

      id = R.id.publicDate;
      TextView publicDate = rootView.findViewById(id);
      if (publicDate == null) {
        break missingId;
      }

      id = R.id.publicMedia;
      EditText publicMedia = rootView.findViewById(id);
      if (publicMedia == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.yongGaoJietuImgList;
      RecyclerView yongGaoJietuImgList = rootView.findViewById(id);
      if (yongGaoJietuImgList == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new ActivityNewsDocumentBinding((LinearLayout) rootView, authorName, content,
          gaoJianTuPianImgList, inputUserName, level, binding_lyTitle, menu, organ, publicDate,
          publicMedia, title, tvCreate, yongGaoJietuImgList);
    }
    // Example: if authorName and content are found but gaoJianTuPianImgList is not, id still
    // equals R.id.gaoJianTuPianImgList, and the message ends with a name of the form
    // <package>:id/gaoJianTuPianImgList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

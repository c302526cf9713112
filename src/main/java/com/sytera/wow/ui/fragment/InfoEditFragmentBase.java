/*
 * Provides the shared parts of an information edit screen: an image grid whose last cell opens a
 * photo picker, a date dialog and a district popup that write into EditText fields, and a relay of
 * form validation results. Subclasses supply the grid through getImageView and must call
 * initialImageView before setModel or addImages, because both do nothing while the adapter is
 * still null. The success and failure callbacks from ValidationFragment each push a
 * ValidationResult into one PublishSubject, which validateObservable hands out. onDestroyView
 * destroys the popup and unsubscribes the stored subscriptions before the superclass tears the
 * view down.
 */
package com.sytera.wow.ui.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.sytera.wow.R;
import com.sytera.wow.domain.model.request.info.detail.CommonInformationRequest;
import com.sytera.wow.domain.model.response.basic.DistrictModel;
import com.sytera.wow.domain.model.response.info.InformationDetailModel;
import com.sytera.wow.ui.activity.PhotoPickActivity;
import com.sytera.wow.ui.adpter.UploadImagesAdapter;
import com.sytera.wow.ui.bean.ValidationResult;
import com.sytera.wow.ui.widget.DistrictPopupWindow;
import com.mobsandgeeks.saripaar.ValidationError;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;

public abstract class InfoEditFragmentBase extends ValidationFragment {
	private static final String TAG = InfoEditFragmentBase.class.getSimpleName();
	private UploadImagesAdapter imageAdapter;
	private DistrictPopupWindow districtPopupWindow;
	/**
	 * A PublishSubject replays nothing, so a caller only sees results emitted after it subscribes
	 * through validateObservable.
	 */
	PublishSubject<ValidationResult> subject = PublishSubject.create();

	public abstract boolean changed();

	public Observable<ValidationResult> validateObservable(){
		return subject;
	}

	protected abstract GridView getImageView();

	public abstract CommonInformationRequest getRequest() throws ParseException;

	public abstract int getValidateViewCount();

	/**
	 * Every subscription held here is unsubscribed in onDestroyView.
	 */
	private List<Subscription> subscriptionses = new ArrayList<>();

	/**
	 * Null and empty attachments are skipped and order is kept; for example, an empty attachment1
	 * and a non-empty attachment2 give a one-item list, and addImages then appends the add cell.
	 */
	public void setModel(InformationDetailModel model) {
		List<String> images = new ArrayList<>();
		if (model.attachment1 != null && model.attachment1.length() > 0) {
			images.add(model.attachment1);
		}
		if (model.attachment2 != null && model.attachment2.length() > 0) {
			images.add(model.attachment2);
		}
		if (model.attachment3 != null && model.attachment3.length() > 0) {
			images.add(model.attachment3);
		}
		addImages(images);
	}

	/**
	 * Returns false only while the district popup is on screen.
	 */
	public Boolean allowTouch() {
		if (districtPopupWindow != null && districtPopupWindow.isShowing()) {
			return false;
		}
		return true;
	}

	protected void showDateDialog(final EditText editText) {
		// The dialog opens on today's date.
		Calendar ca = Calendar.getInstance();
		new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// monthOfYear is zero-based, hence the +1, and %02d pads, so month index 2 with
				// day 5 ends in "-03-05".
				editText.setText(String.format("%d-%02d-%02d", year, (monthOfYear + 1), dayOfMonth));
			}
		}, ca.get(Calendar.YEAR), ca.get(Calendar.MONTH), ca.get(Calendar.DATE)).show();
	}

	protected void showDistrictPopupWindow(final EditText editText) {
		final Activity activity = getActivity();
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		// The window is dimmed on every call, and the dismiss listener below restores full alpha.
		lp.alpha = 0.4f;
		activity.getWindow().setAttributes(lp);
		// The popup is built once and reused; its dismiss listener is registered only at creation.
		if (districtPopupWindow == null) {
			DisplayMetrics outMetrics = new DisplayMetrics();
			WindowManager wm = (WindowManager) activity.getWindowManager();
			wm.getDefaultDisplay().getMetrics(outMetrics);
			int height = outMetrics.heightPixels;
			// The popup takes half the screen height; a 1920-pixel screen gives 960.
			int h = (int) (height * 0.5);
			districtPopupWindow = new DistrictPopupWindow(getContext(),
              ActionBar.LayoutParams.MATCH_PARENT, h);
			districtPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
					lp.alpha = 1f;
					activity.getWindow().setAttributes(lp);
				}
			});
		}
		// The selection listener is replaced on each call so the choice goes to the field passed
		// this time; the DistrictModel is also stored as the field's tag, and a null selection
		// leaves the field as it was.
		districtPopupWindow.setOnSelectedListener(new DistrictPopupWindow.OnSelectedListener() {
			@Override
			public void select(DistrictModel district) {
				if (district != null) {
					editText.setText(district.districtName);
					editText.setTag(district);
				}
			}
		});
		districtPopupWindow.update();
		// The activity layout must contain a view with id viewContainer to anchor the popup.
		districtPopupWindow.showAtLocation((View) activity.findViewById(R.id.viewContainer),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	public static final int PICK_PHOTO = 1;

	protected void initialImageView() {
		GridView gvImages = getImageView();
		if (gvImages != null) {
			// A new grid holds only the add cell.
			ArrayList<String> list = new ArrayList<>();
			list.add("assets://plus.png");
			imageAdapter = new UploadImagesAdapter(getContext(), R.layout.photo_picker_image_item_2, list);
			gvImages.setAdapter(imageAdapter);
			gvImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					final String item = (String) imageAdapter.getItem(position);
					if (item.equals("assets://plus.png")) {
						// The picker is started from the activity, so its result arrives in the
						// activity's onActivityResult under PICK_PHOTO, along with the images
						// chosen so far.
						getActivity().startActivityForResult(
              PhotoPickActivity.getCallingIntent(getActivity(), getImages(), 3),
              PICK_PHOTO);
					} else if (!item.equals("assets://minus.png")) {
						final int pos = position;
						//要删除吗
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("要删除吗？");
                        builder.setTitle("确认");
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener()  {
                            public void onClick(DialogInterface dialog, int which) {
                                imageAdapter.removeItem(pos);
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.create().show();
					}
				}
			});
		}
	}

	void setViewFocusChangedObserver(View view) {
	}

	/**
	 * 用给定图片替换列表内容，并在末尾追加添加按钮
	 *
	 * @param images 图片列表
	 */
	public void addImages(List<String> images) {
		// If initialImageView has not built the adapter yet, the images are dropped silently.
		if (imageAdapter != null) {
			// Drops the trailing add cell before clearing the adapter and refilling it.
			if (imageAdapter.getCount() > 0) {
				imageAdapter.removeItem(imageAdapter.getCount() - 1);
			}
			// The caller's list itself gets the add cell appended.
			images.add("assets://plus.png");
			imageAdapter.clear();
			imageAdapter.addItems(images);
		}
	}

	/**
	 * 获取已选图片（不含添加、删除按钮）
	 *
	 * @return
	 */
	public ArrayList<String> getImages() {
		// Before the grid is set up this returns an empty list.
		if (imageAdapter == null) {
			return new ArrayList<>();
		}
		ArrayList<String> images = (ArrayList<String>) imageAdapter.getData();
		ArrayList<String> temp = new ArrayList<>(images.size());
		for (String image : images) {
			// Leaves out both placeholder cells, so callers get only real image paths.
			if (!(image.equals("assets://plus.png") || image.equals("assets://minus.png"))) {
				temp.add(image);
			}
		}
		return temp;
	}

	@Override
	public void onDestroyView() {
		// districtPopupWindow stays null until the popup is first shown.
		if (districtPopupWindow != null) {
			districtPopupWindow.destroy();
		}
		for (Subscription sub : subscriptionses) {
			sub.unsubscribe();
		}
		super.onDestroyView();
	}



	protected void validateAllWhenKeyEnter(EditText editText) {

	}

	@Override
	public void onValidationSucceeded() {
		super.onValidationSucceeded();
		// A ValidationResult built with the no-argument constructor signals success; failure below
		// sends false with an empty message.
		subject.onNext(new ValidationResult());
	}

	@Override
	public void onValidationFailed(List<ValidationError> errors) {
		super.onValidationFailed(errors);
		subject.onNext(new ValidationResult(false, ""));
	}
}

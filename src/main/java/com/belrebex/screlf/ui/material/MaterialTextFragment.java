/*
 * Shows the group's text materials in a one-column list and lets the user pick one .txt file to
 * upload. initData sets up the list, hands it to the view model to load, and builds a
 * MaterialUploadDisplayer before asking the view model to prepare the upload service, so upload
 * callbacks have somewhere to go. When the view model fires addMedia, the fragment opens a file
 * picker limited to one text file. The picked Uri returns through onActivityResult, is resolved to
 * a path, checked, and passed to viewModel.uploadFile.
 */
package com.belrebex.screlf.ui.material;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.belrebex.player.utils.ToastUtils;
import com.belrebex.player.utils.Utils;
import com.belrebex.screlf.R;
import com.belrebex.screlf.adapter.decoration.GridItemDecoration;
import com.belrebex.screlf.app.AppViewModelFactory;
import com.belrebex.screlf.bean.base.BaseFragment;
import com.belrebex.screlf.databinding.FragmentMaterialTextBinding;
import com.belrebex.screlf.wxapi.upload.UIDisplayer;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.models.sort.SortingTypes;
import droidninja.filepicker.utils.ContentUriUtils;

import java.util.ArrayList;

public class MaterialTextFragment extends BaseFragment<FragmentMaterialTextBinding, MaterialTextViewModel> {
    private UIDisplayer uiDisplayer;

    @Override
    public MaterialTextViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        // Scoped to this fragment. The factory is needed because the default factory cannot call
        // the view model's two-argument (Application, BasicsRepository) constructor.
        return new ViewModelProvider(this, factory).get(MaterialTextViewModel.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_material_text;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        binding.recycleMaterial.setLayoutManager(gridLayoutManager);
        //添加分割线
        binding.recycleMaterial.addItemDecoration(new GridItemDecoration(1, 10));
        // initAdapter attaches the adapter only the first time, but it reloads the list from index
        // 0 on every call.
        viewModel.initAdapter(getContext(), binding.recycleMaterial);
        // The displayer must exist before initStsAuth, because the view model forwards upload
        // progress, success and failure to it.
        uiDisplayer = new MaterialUploadDisplayer(viewModel);
        viewModel.initStsAuth(uiDisplayer);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Observed with the fragment as lifecycle owner. The emitted Integer is not read; each
        // event just opens the picker once.
        viewModel.uc.addMedia.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                String[] textFormat = {"txt"};
                // setMaxCount(1) allows a single document, and enableDocSupport(false) drops the
                // picker's default document types, so the only listed type is the "txt" entry
                // added below.
                FilePickerBuilder.getInstance().setMaxCount(1)
                        .setActivityTitle(getResources().getString(R.string.select_files))
                        .enableDocSupport(false)
                        .sortDocumentsBy(SortingTypes.NAME)
                        .setActivityTheme(R.style.LibAppTheme)
                        .addFileSupport(getString(R.string.text), textFormat, R.drawable.icon_file_doc)
                        .pickFile(MaterialTextFragment.this);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //文件选择器返回
            case 234:
                // A cancelled pick gives a result other than RESULT_OK, so nothing happens.
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<Uri> list = data.getParcelableArrayListExtra("SELECTED_DOCS");
                    if (list != null && list.size() > 0) {
                        try {
                            // Only the first Uri is used, which matches the max count of 1. If
                            // resolving the path throws, the catch below only prints the trace,
                            // with no toast.
                            String file =  ContentUriUtils.INSTANCE.getFilePath(getContext(),list.get(0));
                            // Uploads only a non-empty path whose extension Utils.getFileType maps
                            // to 2. Anything else, including an unresolvable path, shows the
                            // "please choose a txt file" toast.
                            if(!TextUtils.isEmpty(file) && Utils.getFileType(Utils.getExtensionName(file))==2){
                                System.out.println("file : "+file);
                                viewModel.uploadFile(file);
                            }else{
                                ToastUtils.showShort(R.string.please_txt_file);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }
}

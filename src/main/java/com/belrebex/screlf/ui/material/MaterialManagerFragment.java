/*
 * Shows a four-column grid of materials held by MaterialManagerViewModel and turns that view
 * model's addMedia event into a system file picker. initData wires the grid to the view model's
 * adapter, starts the first page load and prepares uploading with a MaterialUploadDisplayer.
 * initViewObservable opens the picker with request code 1. onActivityResult matches that code,
 * turns the returned Uri into a path and hands it to viewModel.uploadFile, which closes the loop.
 */
package com.belrebex.screlf.ui.material;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.belrebex.player.utils.Utils;
import com.belrebex.screlf.R;
import com.belrebex.screlf.adapter.decoration.GridItemDecoration;
import com.belrebex.screlf.app.AppViewModelFactory;
import com.belrebex.screlf.bean.base.BaseFragment;
import com.belrebex.screlf.databinding.FragmentMaterialManagerBinding;
import com.belrebex.screlf.wxapi.upload.UIDisplayer;

public class MaterialManagerFragment extends BaseFragment<FragmentMaterialManagerBinding, MaterialManagerViewModel> {

    private UIDisplayer uiDisplayer;

    @Override
    public MaterialManagerViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        // Passing this fragment to ViewModelProvider scopes the view model to the fragment's
        // ViewModelStore, so the same instance comes back while that store lives; this is why
        // initAdapter guards against building a second adapter.
        return new ViewModelProvider(this, factory).get(MaterialManagerViewModel.class);
    }

    @Override
    public void initData() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),4);
        binding.recycleMaterial.setLayoutManager(layoutManager);
        // The first argument repeats the layout manager's span count of 4, so both must be changed
        // together.
        binding.recycleMaterial.addItemDecoration(new GridItemDecoration(4,10));
        // This reloads the first page every time it runs. The OSS client is then built with
        // uiDisplayer, which shows the upload's progress and failure on this screen.
        viewModel.initAdapter(getContext(),binding.recycleMaterial);
        uiDisplayer = new MaterialUploadDisplayer(viewModel);
        viewModel.initStsAuth(uiDisplayer);
    }
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_material_manager;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The emitted value is the view model's checkType, which onTypeChecked sets to 0, 1 or
        // 101.
        viewModel.uc.addMedia.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer type) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                switch(type){
                    case 0:
                        intent.setType("image/*");
                        break;
                    case 1:
                        intent.setType("video/*");
                        break;
                    case 101:
                        intent.setType("*/*");
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                        break;
                    default:
                        break;
                }
                // Request code 1 is the value onActivityResult checks before it uploads.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result for another request code falls through, so nothing is
        // uploaded.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            // Utils.getPath resolves the content Uri to a path string. uploadFile reads the media
            // duration from this path and then uploads from it.
            String path = Utils.getPath(getContext(), uri);
            System.out.println("file : " + path);
            viewModel.uploadFile(path);
        }
    }
}

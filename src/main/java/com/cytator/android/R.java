package com.cytator.android;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int appear_from_left=0x7f02000c;
        public static final int appear_from_right=0x7f02000d;
        public static final int disappear_to_left=0x7f02001a;
        public static final int disappear_to_right=0x7f02001b;
    }

    public static final class color {
        private color() {}

        public static final int black=0x7f040021;
        public static final int blue=0x7f040022;
        public static final int blue_color1=0x7f040023;
        public static final int blue_color2=0x7f040024;
        public static final int colorPrimary=0x7f04002d;
        public static final int colorPrimaryDark=0x7f04002e;
        public static final int colorPrimaryLight=0x7f04002f;
        public static final int common_grey_text_color=0x7f040030;
        public static final int common_text_color=0x7f040031;
        public static final int dark_gray=0x7f040032;
        public static final int dark_orange=0x7f040033;
        public static final int gray=0x7f04003c;
        public static final int gray_color1=0x7f04003d;
        public static final int gray_color10=0x7f04003e;
        public static final int gray_color11=0x7f04003f;
        public static final int gray_color2=0x7f040040;
        public static final int gray_color3=0x7f040041;
        public static final int gray_color4=0x7f040042;
        public static final int gray_color5=0x7f040043;
        public static final int gray_color6=0x7f040044;
        public static final int gray_color7=0x7f040045;
        public static final int gray_color8=0x7f040046;
        public static final int gray_color9=0x7f040047;
        public static final int green=0x7f040048;
        public static final int light_gray=0x7f04004b;
        public static final int lite_blue=0x7f04004c;
        public static final int main_text_color=0x7f04004d;
        public static final int orange=0x7f04005c;
        public static final int overlay_light=0x7f04005d;
        public static final int overlay_normal=0x7f04005e;
        public static final int overlay_semi_light=0x7f04005f;
        public static final int red=0x7f040068;
        public static final int red_color1=0x7f040069;
        public static final int red_color2=0x7f04006a;
        public static final int red_color3=0x7f04006b;
        public static final int red_color4=0x7f04006c;
        public static final int splash_bg_color=0x7f040073;
        public static final int split_line_color=0x7f040074;
        public static final int transparent=0x7f04007d;
        public static final int white=0x7f04007e;
        public static final int white_trans=0x7f04007f;
        public static final int white_trans1=0x7f040080;
        public static final int white_trans2=0x7f040081;
        public static final int white_trans_color=0x7f040082;
    }

    public static final class dimen {
        private dimen() {}

        public static final int custom_progress_corner=0x7f050055;
        public static final int dimen_05=0x7f050056;
        public static final int dimen_1=0x7f050057;
        public static final int dimen_10=0x7f050058;
        public static final int dimen_100=0x7f050059;
        public static final int dimen_11=0x7f05005a;
        public static final int dimen_12=0x7f05005b;
        public static final int dimen_120=0x7f05005c;
        public static final int dimen_13=0x7f05005d;
        public static final int dimen_130=0x7f05005e;
        public static final int dimen_14=0x7f05005f;
        public static final int dimen_15=0x7f050060;
        public static final int dimen_150=0x7f050061;
        public static final int dimen_2=0x7f050062;
        public static final int dimen_20=0x7f050063;
        public static final int dimen_200=0x7f050064;
        public static final int dimen_25=0x7f050065;
        public static final int dimen_3=0x7f050066;
        public static final int dimen_30=0x7f050067;
        public static final int dimen_35=0x7f050068;
        public static final int dimen_4=0x7f050069;
        public static final int dimen_40=0x7f05006a;
        public static final int dimen_45=0x7f05006b;
        public static final int dimen_5=0x7f05006c;
        public static final int dimen_50=0x7f05006d;
        public static final int dimen_55=0x7f05006e;
        public static final int dimen_6=0x7f05006f;
        public static final int dimen_60=0x7f050070;
        public static final int dimen_65=0x7f050071;
        public static final int dimen_7=0x7f050072;
        public static final int dimen_70=0x7f050073;
        public static final int dimen_75=0x7f050074;
        public static final int dimen_8=0x7f050075;
        public static final int dimen_80=0x7f050076;
        public static final int dimen_85=0x7f050077;
        public static final int dimen_9=0x7f050078;
        public static final int dimen_90=0x7f050079;
        public static final int dimen_95=0x7f05007a;
        public static final int dp_1=0x7f05007d;
        public static final int dp_10=0x7f05007e;
        public static final int dp_100=0x7f05007f;
        public static final int dp_15=0x7f050080;
        public static final int dp_150=0x7f050081;
        public static final int dp_2=0x7f050082;
        public static final int dp_20=0x7f050083;
        public static final int dp_25=0x7f050084;
        public static final int dp_30=0x7f050085;
        public static final int dp_40=0x7f050086;
        public static final int dp_5=0x7f050087;
        public static final int dp_50=0x7f050088;
        public static final int dp_60=0x7f050089;
        public static final int dp_70=0x7f05008a;
        public static final int dp_8=0x7f05008b;
        public static final int dp_80=0x7f05008c;
        public static final int edit_box_height_small=0x7f05008d;
        public static final int footer_height=0x7f05008e;
        public static final int main_btn_height=0x7f050096;
        public static final int main_fixture_solution_width=0x7f050097;
        public static final int main_info_content_padding=0x7f050098;
        public static final int main_info_content_text_margin1=0x7f050099;
        public static final int main_info_content_text_margin2=0x7f05009a;
        public static final int main_info_content_text_size_large=0x7f05009b;
        public static final int main_info_content_text_size_medium=0x7f05009c;
        public static final int main_info_content_text_size_small=0x7f05009d;
        public static final int main_info_icon_size=0x7f05009e;
        public static final int main_info_round_corner_size=0x7f05009f;
        public static final int main_logo_width=0x7f0500a0;
        public static final int sp_12=0x7f0500b0;
        public static final int sp_15=0x7f0500b1;
        public static final int sp_18=0x7f0500b2;
        public static final int sp_20=0x7f0500b3;
        public static final int sp_25=0x7f0500b4;
        public static final int sp_30=0x7f0500b5;
        public static final int splash_image_margin=0x7f0500b6;
    }

    public static final class drawable {
        private drawable() {}

        public static final int bg_check_box=0x7f060056;
        public static final int bg_custom_progress=0x7f060057;
        public static final int bg_editbox_round=0x7f060058;
        public static final int bg_gray_btn=0x7f060059;
        public static final int bg_info_round=0x7f06005a;
        public static final int bg_loader_default=0x7f06005b;
        public static final int bg_overlay_btn=0x7f06005c;
        public static final int bg_redbtn_round=0x7f06005d;
        public static final int bg_redbtn_round_normal=0x7f06005e;
        public static final int bg_redbtn_round_pressed=0x7f06005f;
        public static final int bg_transparent_blue=0x7f060060;
        public static final int bg_white_btn=0x7f060061;
        public static final int bg_white_red_btn=0x7f060062;
        public static final int bg_white_trans_btn=0x7f060063;
        public static final int color_blue_text=0x7f06006c;
        public static final int color_white_text=0x7f06006d;
        public static final int ic_blue_delete=0x7f06006e;
        public static final int ic_blue_edit=0x7f06006f;
        public static final int ic_blue_left_arrow=0x7f060070;
        public static final int ic_blue_left_indicator=0x7f060071;
        public static final int ic_blue_right_arrow=0x7f060072;
        public static final int ic_blue_right_indicator=0x7f060073;
        public static final int ic_blue_submit=0x7f060074;
        public static final int ic_camera_gray_btn=0x7f060075;
        public static final int ic_camera_red_btn=0x7f060076;
        public static final int ic_check_mark=0x7f060077;
        public static final int ic_checkbox=0x7f060078;
        public static final int ic_checkbox_checked=0x7f060079;
        public static final int ic_checkbox_normal=0x7f06007a;
        public static final int ic_close=0x7f06007b;
        public static final int ic_confirm_deletion=0x7f06007c;
        public static final int ic_fixture_solutions=0x7f06007d;
        public static final int ic_help=0x7f06007e;
        public static final int ic_indicator=0x7f06007f;
        public static final int ic_info=0x7f060080;
        public static final int ic_main_logo=0x7f060081;
        public static final int ic_new_request=0x7f060082;
        public static final int ic_project=0x7f060083;
        public static final int ic_red_left_indicator=0x7f060084;
        public static final int ic_red_right_indicator=0x7f060085;
        public static final int ic_setting=0x7f060086;
        public static final int ic_white_right_indicator=0x7f060087;
        public static final int img_camera=0x7f060088;
        public static final int img_co=0x7f060089;
        public static final int img_co_take_photo=0x7f06008a;
        public static final int img_co_take_photo_rear=0x7f06008b;
        public static final int img_ensure_warning=0x7f06008c;
        public static final int img_hall_lantern=0x7f06008d;
        public static final int img_hall_lantern_help=0x7f06008e;
        public static final int img_hall_station1=0x7f06008f;
        public static final int img_hall_station2=0x7f060090;
        public static final int img_hall_station_help=0x7f060091;
        public static final int img_main_info_logo=0x7f060092;
        public static final int img_main_logo=0x7f060093;
        public static final int img_sso=0x7f060094;
        public static final int img_sso_take_photo=0x7f060095;
        public static final int img_sso_take_photo_rear=0x7f060096;
    }

    public static final class id {
        private id() {}

        public static final int btn120V=0x7f070041;
        public static final int btn24V=0x7f070042;
        public static final int btnBack=0x7f070043;
        public static final int btnBank=0x7f070044;
        public static final int btnCabFixtures=0x7f070045;
        public static final int btnCamera=0x7f070046;
        public static final int btnCancel=0x7f070047;
        public static final int btnCenterOpening=0x7f070048;
        public static final int btnDelete=0x7f070049;
        public static final int btnDone=0x7f07004a;
        public static final int btnDontKnow=0x7f07004b;
        public static final int btnEdit=0x7f07004c;
        public static final int btnEditExistingData=0x7f07004d;
        public static final int btnFixture=0x7f07004e;
        public static final int btnFixtureUpgradeOnly=0x7f07004f;
        public static final int btnFrontType=0x7f070050;
        public static final int btnGallery=0x7f070051;
        public static final int btnGoToSetup=0x7f070052;
        public static final int btnHallFixtures=0x7f070053;
        public static final int btnHallLantern=0x7f070054;
        public static final int btnHallStation=0x7f070055;
        public static final int btnHelp=0x7f070056;
        public static final int btnInfo=0x7f070057;
        public static final int btnMainMenu=0x7f070058;
        public static final int btnModernization=0x7f070059;
        public static final int btnNewBankGroup=0x7f07005a;
        public static final int btnNewRequest=0x7f07005b;
        public static final int btnNext=0x7f07005c;
        public static final int btnNo=0x7f07005d;
        public static final int btnNone=0x7f07005e;
        public static final int btnOK=0x7f07005f;
        public static final int btnOtherFixtures=0x7f070060;
        public static final int btnProjectName=0x7f070061;
        public static final int btnProjectType=0x7f070062;
        public static final int btnProjects=0x7f070063;
        public static final int btnPushBtnVoltage=0x7f070064;
        public static final int btnRetake=0x7f070065;
        public static final int btnSSOpening=0x7f070066;
        public static final int btnSave=0x7f070067;
        public static final int btnSetup=0x7f070068;
        public static final int btnSubmit=0x7f070069;
        public static final int btnTakePhoto=0x7f07006a;
        public static final int btnYes=0x7f07006b;
        public static final int chk120V=0x7f070070;
        public static final int chk24V=0x7f070071;
        public static final int chkCO=0x7f070072;
        public static final int chkDontKnow=0x7f070073;
        public static final int chkFixtureUpgradeOnly=0x7f070074;
        public static final int chkLantern=0x7f070075;
        public static final int chkModernization=0x7f070076;
        public static final int chkNo=0x7f070077;
        public static final int chkPhoto=0x7f070078;
        public static final int chkSSO=0x7f070079;
        public static final int chkStation=0x7f07007a;
        public static final int chkYes=0x7f07007b;
        public static final int edtBankGroupName=0x7f070087;
        public static final int edtComments=0x7f070088;
        public static final int edtCompany=0x7f070089;
        public static final int edtDescription=0x7f07008a;
        public static final int edtEmail=0x7f07008b;
        public static final int edtHowMany=0x7f07008c;
        public static final int edtName=0x7f07008d;
        public static final int edtNameForElevator=0x7f07008e;
        public static final int edtNumberOfElevators=0x7f07008f;
        public static final int edtNumberOfFloors=0x7f070090;
        public static final int edtNumberOfRisers=0x7f070091;
        public static final int edtNumberPerFloor=0x7f070092;
        public static final int edtPhone=0x7f070093;
        public static final int edtProjectName=0x7f070094;
        public static final int edtQtyRequired=0x7f070095;
        public static final int edtState=0x7f070096;
        public static final int fragmentContent=0x7f07009b;
        public static final int grdPhotos=0x7f07009c;
        public static final int imgFixtureSolution=0x7f0700a4;
        public static final int imgMainLogo=0x7f0700a5;
        public static final int imgPhoto=0x7f0700a6;
        public static final int imgThumbnail=0x7f0700a7;
        public static final int layoutBackDesc=0x7f0700aa;
        public static final int layoutBanks=0x7f0700ab;
        public static final int layoutCabFixtures=0x7f0700ac;
        public static final int layoutHallFixtures=0x7f0700ad;
        public static final int layoutInfo=0x7f0700ae;
        public static final int layoutLogoHeader=0x7f0700af;
        public static final int layoutMainLogo=0x7f0700b0;
        public static final int layoutNumberOfFloor=0x7f0700b1;
        public static final int layoutNumberPerFloor=0x7f0700b2;
        public static final int layoutOtherFixtures=0x7f0700b3;
        public static final int layoutPhotos=0x7f0700b4;
        public static final int layoutProject=0x7f0700b5;
        public static final int layoutRoot=0x7f0700b6;
        public static final int lstProjects=0x7f0700bb;
        public static final int progressBar=0x7f0700c8;
        public static final int progressMessage=0x7f0700c9;
        public static final int txtAddress=0x7f0700fc;
        public static final int txtBankName=0x7f0700fd;
        public static final int txtCompany=0x7f0700fe;
        public static final int txtDate=0x7f0700ff;
        public static final int txtEmail=0x7f070100;
        public static final int txtFixtureName=0x7f070101;
        public static final int txtFrontType=0x7f070102;
        public static final int txtName=0x7f070103;
        public static final int txtPhone=0x7f070104;
        public static final int txtProjectDate=0x7f070105;
        public static final int txtProjectName=0x7f070106;
        public static final int txtProjectNameOnLogo=0x7f070107;
        public static final int txtProjectStatus=0x7f070108;
        public static final int txtProjectType=0x7f070109;
        public static final int txtPushBtnVoltage=0x7f07010a;
        public static final int txtStatus=0x7f07010b;
        public static final int txtWebsite=0x7f07010c;
        public static final int viewBg=0x7f070111;
        public static final int viewWhiteSplit=0x7f070112;
    }

    public static final class integer {
        private integer() {}

        public static final int grid_col_count=0x7f080004;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_fragment=0x7f0a001c;
        public static final int activity_main=0x7f0a001d;
        public static final int activity_splash=0x7f0a001e;
        public static final int dlg_custom_progressbar=0x7f0a0020;
        public static final int dlg_fixture_delete_alert=0x7f0a0021;
        public static final int dlg_fixture_delete_confirmation=0x7f0a0022;
        public static final int dlg_fixture_detail_operations=0x7f0a0023;
        public static final int dlg_photo_select=0x7f0a0024;
        public static final int dlg_project_delete_alert=0x7f0a0025;
        public static final int dlg_project_delete_confirmation=0x7f0a0026;
        public static final int dlg_project_detail_operations=0x7f0a0027;
        public static final int dlg_setup_confirm_alert=0x7f0a0028;
        public static final int fragment_photo_select=0x7f0a0029;
        public static final int fragment_project_edit_option=0x7f0a002a;
        public static final int fragment_projects_list=0x7f0a002b;
        public static final int fragment_request_bank_group_details=0x7f0a002c;
        public static final int fragment_request_bank_group_name=0x7f0a002d;
        public static final int fragment_request_co_photo=0x7f0a002e;
        public static final int fragment_request_co_rear_photo=0x7f0a002f;
        public static final int fragment_request_edit_existing_data=0x7f0a0030;
        public static final int fragment_request_elevator_entrance=0x7f0a0031;
        public static final int fragment_request_front_type=0x7f0a0032;
        public static final int fragment_request_hall_lantern_description=0x7f0a0033;
        public static final int fragment_request_hall_lantern_details=0x7f0a0034;
        public static final int fragment_request_hall_lantern_photo=0x7f0a0035;
        public static final int fragment_request_hall_select=0x7f0a0036;
        public static final int fragment_request_hall_station_description=0x7f0a0037;
        public static final int fragment_request_hall_station_details=0x7f0a0038;
        public static final int fragment_request_hall_station_photo=0x7f0a0039;
        public static final int fragment_request_have_different_elevator=0x7f0a003a;
        public static final int fragment_request_how_many_same=0x7f0a003b;
        public static final int fragment_request_items_for_quote=0x7f0a003c;
        public static final int fragment_request_name_for_elevator=0x7f0a003d;
        public static final int fragment_request_opening_select=0x7f0a003e;
        public static final int fragment_request_other_description=0x7f0a003f;
        public static final int fragment_request_other_elevator=0x7f0a0040;
        public static final int fragment_request_other_photo=0x7f0a0041;
        public static final int fragment_request_other_qty_required=0x7f0a0042;
        public static final int fragment_request_project_name=0x7f0a0043;
        public static final int fragment_request_project_type=0x7f0a0044;
        public static final int fragment_request_pushbtn_voltage=0x7f0a0045;
        public static final int fragment_request_select_bank=0x7f0a0046;
        public static final int fragment_request_sso_photo=0x7f0a0047;
        public static final int fragment_request_sso_rear_photo=0x7f0a0048;
        public static final int fragment_request_take_next_elevator=0x7f0a0049;
        public static final int fragment_setup=0x7f0a004a;
        public static final int fragment_submit_project=0x7f0a004b;
        public static final int fragment_submit_project_confirm=0x7f0a004c;
        public static final int list_item_project_view=0x7f0a004d;
        public static final int view_bank_item=0x7f0a0058;
        public static final int view_common_logo_header=0x7f0a0059;
        public static final int view_list_bank_item=0x7f0a005a;
        public static final int view_list_fixsture_item=0x7f0a005b;
        public static final int view_photo_item=0x7f0a005c;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher=0x7f0b0000;
    }

    public static final class string {
        private string() {}

        public static final int add_new_cab_fixture=0x7f0c001b;
        public static final int add_new_hall_fixture=0x7f0c001c;
        public static final int add_new_other_fixture=0x7f0c001d;
        public static final int app_name=0x7f0c001e;
        public static final int are_there_different_elevator=0x7f0c001f;
        public static final int are_there_different_elevator_desc=0x7f0c0020;
        public static final int back=0x7f0c0021;
        public static final int bank_group=0x7f0c0022;
        public static final int bank_name=0x7f0c0023;
        public static final int btn_label_cancel=0x7f0c0024;
        public static final int btn_label_delete=0x7f0c0025;
        public static final int btn_label_edit=0x7f0c0026;
        public static final int btn_label_go_to_setup=0x7f0c0027;
        public static final int btn_label_no=0x7f0c0028;
        public static final int btn_label_ok=0x7f0c0029;
        public static final int btn_label_yes=0x7f0c002a;
        public static final int cab_fixtures=0x7f0c002b;
        public static final int cancel=0x7f0c002c;
        public static final int comments=0x7f0c002d;
        public static final int confirm_delete_result=0x7f0c002e;
        public static final int confirm_deletion=0x7f0c002f;
        public static final int confirm_deletion_desc=0x7f0c0030;
        public static final int confirm_fixture_delete=0x7f0c0031;
        public static final int confirm_fixture_delete_result=0x7f0c0032;
        public static final int confirm_msg_are_you_sure_delete=0x7f0c0033;
        public static final int confirm_msg_are_you_sure_delete_project=0x7f0c0034;
        public static final int confirm_msg_bank_name=0x7f0c0035;
        public static final int confirm_msg_please_select_operation=0x7f0c0036;
        public static final int confirm_setup=0x7f0c0037;
        public static final int confirm_setup_desc=0x7f0c0038;
        public static final int crash_message=0x7f0c0039;
        public static final int delete=0x7f0c003a;
        public static final int detail=0x7f0c003b;
        public static final int details=0x7f0c003c;
        public static final int device_type=0x7f0c003d;
        public static final int does_this_elevator_have_rear_entrance=0x7f0c003e;
        public static final int done=0x7f0c003f;
        public static final int edit=0x7f0c0040;
        public static final int edit_exiting_data_for=0x7f0c0041;
        public static final int edit_project=0x7f0c0042;
        public static final int err_msg_image_upload_failure=0x7f0c0043;
        public static final int err_msg_project_upload_failure=0x7f0c0044;
        public static final int fixture_deleted=0x7f0c0045;
        public static final int fixture_update_only=0x7f0c0046;
        public static final int fixture_update_only_desc=0x7f0c0047;
        public static final int front_type_if_applicable=0x7f0c0048;
        public static final int hall_fixtures=0x7f0c0049;
        public static final int hall_lantern=0x7f0c004a;
        public static final int hall_lantern_description=0x7f0c004b;
        public static final int hall_lantern_details=0x7f0c004c;
        public static final int hall_station=0x7f0c004d;
        public static final int hall_station_description=0x7f0c004e;
        public static final int hall_station_details=0x7f0c004f;
        public static final int how_many_are_same=0x7f0c0050;
        public static final int i_dont_know=0x7f0c0051;
        public static final int i_dont_know_desc=0x7f0c0052;
        public static final int is_at_least_on_other_elevator=0x7f0c0053;
        public static final int item_cab_fixtures=0x7f0c0054;
        public static final int item_edit_existing_data=0x7f0c0055;
        public static final int item_hall_fixtures=0x7f0c0056;
        public static final int item_main_menu=0x7f0c0057;
        public static final int item_other_fixtures=0x7f0c0058;
        public static final int item_submit=0x7f0c0059;
        public static final int mad_elevator_inc=0x7f0c005a;
        public static final int main_info_content_1=0x7f0c005b;
        public static final int main_info_content_2=0x7f0c005c;
        public static final int main_info_content_company=0x7f0c005d;
        public static final int main_info_content_desc=0x7f0c005e;
        public static final int main_info_content_email=0x7f0c005f;
        public static final int main_info_content_mad=0x7f0c0060;
        public static final int main_info_content_phone=0x7f0c0061;
        public static final int main_info_content_title=0x7f0c0062;
        public static final int main_info_content_website=0x7f0c0063;
        public static final int modernization=0x7f0c0064;
        public static final int name=0x7f0c0065;
        public static final int name_for_this_elevator=0x7f0c0066;
        public static final int name_with_star=0x7f0c0067;
        public static final int new_bank_group=0x7f0c0068;
        public static final int new_request_for_quote=0x7f0c0069;
        public static final int next=0x7f0c006a;
        public static final int no=0x7f0c006b;
        public static final int none=0x7f0c006c;
        public static final int not_submitted=0x7f0c006d;
        public static final int number_of_elevators=0x7f0c006e;
        public static final int number_of_elevators_with_this_style=0x7f0c006f;
        public static final int number_of_floors=0x7f0c0070;
        public static final int number_of_floors_with_this_style=0x7f0c0071;
        public static final int number_of_hall_station_per_floor=0x7f0c0072;
        public static final int number_of_risers=0x7f0c0073;
        public static final int number_per_floor=0x7f0c0074;
        public static final int opening_center=0x7f0c0075;
        public static final int opening_single_side=0x7f0c0076;
        public static final int other_comments=0x7f0c0077;
        public static final int other_fixture_description=0x7f0c0078;
        public static final int other_fixtures=0x7f0c0079;
        public static final int photo_from_camera=0x7f0c007a;
        public static final int photo_from_gallery=0x7f0c007b;
        public static final int please_confirm_project_submit=0x7f0c007c;
        public static final int please_select_a_fixture=0x7f0c007d;
        public static final int please_select_a_fixture_to_be_edited=0x7f0c007e;
        public static final int please_select_an_operation=0x7f0c007f;
        public static final int please_select_bank_group=0x7f0c0080;
        public static final int please_select_item_for_quote=0x7f0c0081;
        public static final int please_select_one=0x7f0c0082;
        public static final int please_select_one_with_star=0x7f0c0083;
        public static final int please_select_photo=0x7f0c0084;
        public static final int progress_msg_please_wait=0x7f0c0085;
        public static final int progress_msg_uploading_photo=0x7f0c0086;
        public static final int project_date=0x7f0c0087;
        public static final int project_deleted=0x7f0c0088;
        public static final int project_edit_front_type=0x7f0c0089;
        public static final int project_edit_name=0x7f0c008a;
        public static final int project_edit_push_btn_voltage=0x7f0c008b;
        public static final int project_edit_type=0x7f0c008c;
        public static final int project_name=0x7f0c008d;
        public static final int project_name_mark=0x7f0c008e;
        public static final int project_name_with_star=0x7f0c008f;
        public static final int project_status=0x7f0c0090;
        public static final int projects=0x7f0c0091;
        public static final int qty_required=0x7f0c0092;
        public static final int retake=0x7f0c0093;
        public static final int save=0x7f0c0094;
        public static final int setup=0x7f0c0096;
        public static final int submit=0x7f0c0098;
        public static final int submit_project_to_server=0x7f0c0099;
        public static final int submit_successfully=0x7f0c009a;
        public static final int submit_successfully_desc=0x7f0c009b;
        public static final int submit_successfully_thanks=0x7f0c009c;
        public static final int submitted=0x7f0c009d;
        public static final int take_next_elevator=0x7f0c009e;
        public static final int take_photo_of_fixtures=0x7f0c009f;
        public static final int take_picture_of_hall_lantern=0x7f0c00a0;
        public static final int take_picture_of_hall_station=0x7f0c00a1;
        public static final int take_picture_of_identified_area=0x7f0c00a2;
        public static final int take_picture_of_identified_area_even=0x7f0c00a3;
        public static final int the_project_is_a=0x7f0c00a4;
        public static final int valid_msg_input_bank_name=0x7f0c00a5;
        public static final int valid_msg_input_fixture_name=0x7f0c00a6;
        public static final int valid_msg_input_num_elevators=0x7f0c00a7;
        public static final int valid_msg_input_num_floors=0x7f0c00a8;
        public static final int valid_msg_input_num_per_floors=0x7f0c00a9;
        public static final int valid_msg_input_num_risers=0x7f0c00aa;
        public static final int valid_msg_input_project_name=0x7f0c00ab;
        public static final int valid_msg_input_qty_required=0x7f0c00ac;
        public static final int valid_msg_input_similar_count=0x7f0c00ad;
        public static final int valid_msg_project_already_exists=0x7f0c00ae;
        public static final int voltage_120=0x7f0c00af;
        public static final int voltage_24=0x7f0c00b0;
        public static final int what_pushbtn_voltage=0x7f0c00b1;
        public static final int yes=0x7f0c00b2;
        public static final int your_company=0x7f0c00b3;
        public static final int your_email=0x7f0c00b4;
        public static final int your_name=0x7f0c00b5;
        public static final int your_phone=0x7f0c00b6;
        public static final int your_state_code_jurisdiction=0x7f0c00b7;
    }

    public static final class style {
        private style() {}

        public static final int AlertDialogCustom=0x7f0d0002;
        public static final int AppTheme=0x7f0d0006;
        public static final int BlueButtonStyle=0x7f0d00a3;
        public static final int CustomAlertDialogStyle=0x7f0d00a4;
        public static final int GrayButtonStyle=0x7f0d00a5;
    }

    public static final class xml {
        private xml() {}

        public static final int provider_paths=0x7f0f0000;
    }
}

package com.pelsavia.app.api.output;

import java.util.List;

public class ServiceInfoOutput  extends BaseOutput{

    private String content;
    /**
     * The field and its accessors spell Tile, so the bean properties are contentTile and subTile.
     * Renaming the accessors renames the properties.
     */
    private String contentTile;
    /**
     * Holds ServiceListOutput items. The list is null until set and is stored and returned without
     * copying.
     */
    private List<ServiceListOutput> promptInfoDTOList;
    private String subTile;
    private String title;

    /**
     * @return the content
     */
    public String getContent() {
        return content;
    }

    /**
     * @return the contentTile
     */
    public String getContentTile() {
        return contentTile;
    }

    /**
     * @return the promptInfoDTOList
     */
    public List<ServiceListOutput> getPromptInfoDTOList() {
        return promptInfoDTOList;
    }

    /**
     * @return the subTile
     */
    public String getSubTile() {
        return subTile;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param content the content to set
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * @param contentTile the contentTile to set
     */
    public void setContentTile(String contentTile) {
        this.contentTile = contentTile;
    }

    /**
     * @param promptInfoDTOList the promptInfoDTOList to set
     */
    public void setPromptInfoDTOList(List<ServiceListOutput> promptInfoDTOList) {
        this.promptInfoDTOList = promptInfoDTOList;
    }

    /**
     * @param subTile the subTile to set
     */
    public void setSubTile(String subTile) {
        this.subTile = subTile;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A non-static inner class, so every instance is bound to an enclosing ServiceInfoOutput and
     * must be built as outer.new ServiceListOutput().
     */
    public class ServiceListOutput extends BaseOutput{

        /**
         * This content field hides the outer class's content, so inside this class the name refers
         * to the item's own text.
         */
        private String content;
        private String icon;
        /**
         * Because the accessors are isMargin and setMargin, the bean property is margin, not
         * isMargin. The same applies to isShowView, which becomes showView. Both default to false.
         */
        private boolean isMargin;
        private boolean isShowView;
        private String subTitle;

        /**
         * @return the content
         */
        public String getContent() {
            return content;
        }

        /**
         * @return the icon
         */
        public String getIcon() {
            return icon;
        }

        /**
         * @return the subTitle
         */
        public String getSubTitle() {
            return subTitle;
        }

        /**
         * @return the isMargin
         */
        public boolean isMargin() {
            return isMargin;
        }

        /**
         * @return the isShowView
         */
        public boolean isShowView() {
            return isShowView;
        }

        /**
         * @param content the content to set
         */
        public void setContent(String content) {
            this.content = content;
        }

        /**
         * @param icon the icon to set
         */
        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * @param isMargin the isMargin to set
         */
        public void setMargin(boolean isMargin) {
            this.isMargin = isMargin;
        }

        /**
         * @param isShowView the isShowView to set
         */
        public void setShowView(boolean isShowView) {
            this.isShowView = isShowView;
        }

        /**
         * @param subTitle the subTitle to set
         */
        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }
    }
}

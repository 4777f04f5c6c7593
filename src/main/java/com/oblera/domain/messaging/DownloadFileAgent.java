/*
 * Fetches a message attachment as a MessagingFile for the signed-in user. downloadFile checks the
 * flag and the cache, then hands executeWithSession a function. That function calls the repository
 * with the session's id and maps each returned DTO to a MessagingFile. clear and isCached pass
 * straight through to the same repository.
 */
package com.oblera.domain.messaging;

import com.oblera.crossdomain.agent.AuthenticatedAgent;
import com.oblera.crossdomain.session.repository.HLSession;
import com.oblera.crossdomain.session.repository.SessionProvider;
import com.oblera.domain.messaging.attachment.DownloadFileRepository;
import com.oblera.domain.messaging.attachment.download.MessagingFileDTO;
import com.oblera.domain.messaging.model.Attachment;
import com.oblera.domain.messaging.model.MessagingFile;

import rx.Observable;
import rx.functions.Func1;

public class DownloadFileAgent extends AuthenticatedAgent<HLSession> {

    /**
     * Does both the network fetch and the cache bookkeeping, so clear and isCached see the same
     * cache the downloads use.
     */
    private final DownloadFileRepository downloadFileRepository;

    public DownloadFileAgent(SessionProvider<HLSession> sessionProvider, DownloadFileRepository downloadFileRepository) {
        super(sessionProvider);
        this.downloadFileRepository = downloadFileRepository;
    }

    /**
     * The download runs when ignoreCache is true or the attachment is already cached. In any other
     * case the returned Observable completes without emitting anything, and no session is
     * requested.
     */
    public Observable<MessagingFile> downloadFile(Attachment attachment, boolean ignoreCache) {
        if (ignoreCache || isCached(attachment)) {
            return executeWithSession(downloadFileAsUser(attachment));
        }
        return Observable.empty();
    }

    /**
     * Built lazily, so the repository is only called once executeWithSession supplies an
     * HLSession. The attachment is captured as final for the anonymous class.
     */
    private Func1<HLSession, Observable<MessagingFile>> downloadFileAsUser(final Attachment attachment) {
        return new Func1<HLSession, Observable<MessagingFile>>() {
            @Override
            public Observable<MessagingFile> call(HLSession sessionDTO) {
                return downloadFileRepository.downloadFile(sessionDTO.getId(), attachment).map(fileDtoMapper());
            }
        };
    }

    /**
     * Copies only the URI and the content type from the DTO.
     */
    private Func1<MessagingFileDTO, MessagingFile> fileDtoMapper() {
        return new Func1<MessagingFileDTO, MessagingFile>() {
            @Override
            public MessagingFile call(MessagingFileDTO messagingFileDTO) {
                return new MessagingFile(messagingFileDTO.getUri(), messagingFileDTO.getContentType());
            }
        };
    }

    public void clear() {
        downloadFileRepository.clear();
    }

    public boolean isCached(Attachment attachment) {
        return downloadFileRepository.isCached(attachment);
    }
}

#!/usr/bin/env python3
"""First-pass estimate of which files can compile: unresolved imports, duplicates, pieces, R refs.
usage: prefilter.py SRC LIBINDEX RES_IDS OUT_EXCLUDES [extra_excludes]"""
import os, re, sys, collections
src, libidx, resids, out = sys.argv[1:5]
extra = set(l.strip() for l in open(sys.argv[5])) if len(sys.argv) > 5 else set()
libclasses = set(); libpkgs = set()
for l in open(libidx):
    l = l.strip()
    if not l: continue
    libclasses.add(l); libpkgs.add(l.rsplit('.', 1)[0])
jdk = ('java.', 'javax.', 'kotlin.', 'kotlinx.', 'android.', 'org.w3c.', 'org.xml.', 'org.json.', 'dalvik.', 'sun.', 'org.intellij.', 'org.jetbrains.annotations')
resdef = set(l.strip() for l in open(resids))  # "type.name"
files = []
for root, _, names in os.walk(src):
    for n in names:
        if n.endswith('.kt') or n.endswith('.java'):
            files.append(os.path.relpath(os.path.join(root, n), src))
PKG = re.compile(r'^\s*package\s+([\w.`]+)', re.M)
IMP = re.compile(r'^\s*import\s+(static\s+)?([\w.`]+)(\.\*)?(\s+as\s+\w+)?\s*;?\s*$', re.M)
KDECL = re.compile(r'^(?:@\S+\s+)*(?:(?:public|internal|private|protected|open|abstract|sealed|data|enum|annotation|inline|value|inner|expect|actual|final|const|suspend|operator|infix|tailrec|external|fun)\s+)*(class|interface|object|typealias|fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?,* ]+\.)?`?(\w+)`?', re.M)
JDECL = re.compile(r'^(?:@\S+\s+)*(?:(?:public|final|abstract|strictfp|sealed|non-sealed)\s+)*(class|interface|enum|@interface|record)\s+([\w$]+)', re.M)
info = {}
decl = collections.defaultdict(set)   # fqn -> files
pkgfiles = collections.defaultdict(set)
classlike = set()
for f in files:
    t = open(os.path.join(src, f), encoding='utf-8', errors='replace').read()
    m = PKG.search(t); pkg = m.group(1).replace('`', '') if m else ''
    names = set()
    if f.endswith('.kt'):
        for k, n in KDECL.findall(t):
            names.add(n)
            if k in ('class', 'interface', 'object', 'typealias'): classlike.add(pkg + '.' + n)
    else:
        for k, n in JDECL.findall(t):
            names.add(n); classlike.add(pkg + '.' + n)
    imps = [(m.group(2).replace('`', ''), bool(m.group(3)), bool(m.group(1))) for m in IMP.finditer(t)]
    rrefs = set(re.findall(r'(?<![\w.])R\.(\w+)\.(\w+)', t))
    # names in comments and string literals are no references
    code = re.sub(r'//[^\n]*|/\*.*?\*/|""".*?"""|"(?:\\.|[^"\\\n])*"', ' ', t, flags=re.S)
    caps = set(re.findall(r'\b([A-Z]\w*)\b', code))
    info[f] = (pkg, names, imps, rrefs, caps)
    pkgfiles[pkg].add(f)
    for n in names: decl[pkg + '.' + n].add(f)
ownpkgs = set(pkgfiles)
excl = {}
for f in files:
    base = os.path.basename(f)
    if base == 'R.java' or base.startswith('R$'): excl[f] = 'R'
    elif re.search(r'\.\d+\.(kt|java)$', base): excl[f] = 'piece'
    elif f in extra: excl[f] = 'extra'
# duplicates: keep the largest
for fq, fs in decl.items():
    fs = [x for x in fs if x not in excl]
    if len(fs) > 1 and fq in classlike:
        fs.sort(key=lambda x: -os.path.getsize(os.path.join(src, x)))
        for x in fs[1:]: excl.setdefault(x, 'dup of ' + fs[0])
shrink = re.compile(r'^[a-zA-Z]{1,3}\d*_\d+$|^[a-z]\d?$')
def lib_ok(q, star):
    if q.startswith(jdk): 
        last = q.rsplit('.',1)[-1]
        return not shrink.match(last)
    if star: return q in libpkgs or q in libclasses
    if q in libclasses: return True
    p, n = q.rsplit('.', 1) if '.' in q else ('', q)
    if p in libclasses: return True  # nested
    if p in libpkgs and not shrink.match(n): return True  # kotlin top-level fn (Compose ones start upper-case)
    # nested two levels
    pp = p.rsplit('.',1)[0]
    if pp in libclasses: return True
    return False
changed = True
while changed:
    changed = False
    live = collections.defaultdict(set)
    for fq, fs in decl.items():
        if any(x not in excl for x in fs): live[fq] = True
    for f in files:
        if f in excl: continue
        pkg, names, imps, rrefs, caps = info[f]
        bad = None
        for q, star, static in imps:
            if star:
                if q in ownpkgs or lib_ok(q, True) or q.startswith(jdk) or q in live: continue
                bad = 'import ' + q + '.*'; break
            if q in live: continue
            p = q.rsplit('.', 1)[0]
            # nested or member import of own class
            qs = q.split('.')
            if any('.'.join(qs[:i]) in live for i in range(len(qs) - 1, 1, -1)):
                continue
            if lib_ok(q, False): continue
            bad = 'import ' + q; break
        if not bad:
            for t_, n in rrefs:
                if t_ + '.' + n not in resdef: bad = 'R.%s.%s' % (t_, n); break
        if not bad:
            # same-package names declared only in excluded files
            imported = {q.rsplit('.',1)[-1] for q, s, st in imps}
            for c in caps:
                fq = pkg + '.' + c
                if fq in decl and fq not in live and c not in imported:
                    bad = 'samepkg ' + c; break
        if bad:
            excl[f] = bad; changed = True
with open(out, 'w') as o:
    for f in sorted(excl): o.write('%s\t%s\n' % (f, excl[f]))
print('files', len(files), 'excluded', len(excl), collections.Counter(v.split(' ')[0] for v in excl.values()))
